/*
 * A CoordinatorLayout that acts both as a nested-scrolling parent, through its superclass, and as
 * a nested-scrolling child. Scroll and fling events from its scrolling descendants therefore reach
 * an enclosing nested-scrolling parent as well as its own behaviors. Each incoming callback first
 * forwards the event upward through a NestedScrollingChildHelper, then lets the superclass handle
 * it. For pre-scrolls, the outer parent consumes first and only the remainder reaches the
 * behaviors. Every child-side method delegates to the helper, and overloads without a type
 * argument use 0, the touch type.
 */
package app.core;

import android.support.v4.view.NestedScrollingChild2;
import android.support.v4.view.NestedScrollingChildHelper;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public final class NestedScrollingCoordinatorLayout extends CoordinatorLayout implements NestedScrollingChild2 {
    /**
     * Keeps the child-side state, such as the current outer parent for each scroll type, and
     * performs every upward dispatch.
     */
    private final NestedScrollingChildHelper nestedScrollingHelper;

    public NestedScrollingCoordinatorLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.nestedScrollingHelper = new NestedScrollingChildHelper(this);
        // This must come after the helper is created, because the override reads that field. The
        // helper also refuses to start a nested scroll while it is disabled.
        setNestedScrollingEnabled(true);
    }

    @Override
    public final boolean isNestedScrollingEnabled() {
        return this.nestedScrollingHelper.isNestedScrollingEnabled();
    }

    @Override
    public final void setNestedScrollingEnabled(boolean enabled) {
        this.nestedScrollingHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public final boolean hasNestedScrollingParent() {
        return this.nestedScrollingHelper.hasNestedScrollingParent();
    }

    @Override
    public final boolean onStartNestedScroll(View child, View target, int axes, int type) {
        Intrinsics.checkParameterIsNotNull(child, "child");
        Intrinsics.checkParameterIsNotNull(target, "target");
        // The outer scroll is started before the || is evaluated, so short-circuiting never skips
        // it. The scroll is accepted if either a behavior or the outer parent accepts it.
        boolean started = this.nestedScrollingHelper.startNestedScroll(axes, type);
        return super.onStartNestedScroll(child, target, axes, type) || started;
    }

    @Override
    public final boolean onStartNestedScroll(View child, View target, int axes) {
        Intrinsics.checkParameterIsNotNull(child, "child");
        Intrinsics.checkParameterIsNotNull(target, "target");
        // This untyped overload starts the outer scroll as a touch scroll.
        boolean startNestedScroll = startNestedScroll(axes);
        return super.onStartNestedScroll(child, target, axes) || startNestedScroll;
    }

    @Override
    public final void onNestedPreScroll(View view, int dx, int dy, int[] consumed, int type) {
        Intrinsics.checkParameterIsNotNull(view, "target");
        // The outer parent gets the first chance to consume. For example, with dy=30 and the
        // parent taking 10, the behaviors see 20; if they take 5, consumed[1] reports 15.
        int[] parentConsumed = new int[]{0, 0};
        // Dispatched with the same type as the incoming pre-scroll.
        dispatchNestedPreScroll(dx, dy, parentConsumed, null, type);
        int[] selfConsumed = new int[2];
        super.onNestedPreScroll(view, dx - parentConsumed[0], dy - parentConsumed[1], selfConsumed, type);
        // A null consumed array throws a NullPointerException here, but only after both the upward
        // dispatch and the superclass call have already run.
        if (consumed == null) {
            Intrinsics.throwNpe();
        }
        consumed[0] = selfConsumed[0] + parentConsumed[0];
        consumed[1] = selfConsumed[1] + parentConsumed[1];
    }

    @Override
    public final void onNestedPreScroll(View view, int dx, int dy, int[] consumed) {
        Intrinsics.checkParameterIsNotNull(view, "target");
        Intrinsics.checkParameterIsNotNull(consumed, "consumed");
        int[] parentConsumed = new int[]{0, 0};
        // Same order as the typed overload, with the upward dispatch sent as a touch pre-scroll.
        dispatchNestedPreScroll(dx, dy, parentConsumed, null);
        int[] selfConsumed = new int[]{0, 0};
        super.onNestedPreScroll(view, dx - parentConsumed[0], dy - parentConsumed[1], selfConsumed);
        consumed[0] = selfConsumed[0] + parentConsumed[0];
        consumed[1] = parentConsumed[1] + selfConsumed[1];
    }

    @Override
    public final void onNestedScroll(View view, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        Intrinsics.checkParameterIsNotNull(view, "target");
        // The outer parent hears first, then the behaviors. Both receive the same unconsumed
        // distances, so both may react to the same leftover scroll.
        this.nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type);
        super.onNestedScroll(view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    @Override
    public final void onNestedScroll(View view, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        Intrinsics.checkParameterIsNotNull(view, "target");
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null);
        super.onNestedScroll(view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public final void onStopNestedScroll(View view, int type) {
        Intrinsics.checkParameterIsNotNull(view, "target");
        // Ends the outer nested scroll for this type, closing the chain begun in
        // onStartNestedScroll, before the behaviors are told.
        this.nestedScrollingHelper.stopNestedScroll(type);
        super.onStopNestedScroll(view, type);
    }

    @Override
    public final void onStopNestedScroll(View view) {
        Intrinsics.checkParameterIsNotNull(view, "target");
        stopNestedScroll();
        super.onStopNestedScroll(view);
    }

    @Override
    public final boolean onNestedPreFling(View view, float velocityX, float velocityY) {
        Intrinsics.checkParameterIsNotNull(view, "target");
        // The outer parent is asked before the || is evaluated, so it always sees the pre-fling.
        // The fling counts as consumed if either it or a behavior takes it.
        boolean dispatchNestedPreFling = dispatchNestedPreFling(velocityX, velocityY);
        return super.onNestedPreFling(view, velocityX, velocityY) || dispatchNestedPreFling;
    }

    @Override
    public final boolean onNestedFling(View view, float velocityX, float velocityY, boolean consumed) {
        Intrinsics.checkParameterIsNotNull(view, "target");
        // The outer parent is always notified, and the result is true if either side handled the
        // fling.
        boolean dispatchNestedFling = dispatchNestedFling(velocityX, velocityY, consumed);
        return super.onNestedFling(view, velocityX, velocityY, consumed) || dispatchNestedFling;
    }

    @Override
    public final boolean startNestedScroll(int axes) {
        // The untyped form starts a touch scroll (type 0). Fling-driven scrolls must go through
        // the overload that takes a type.
        return this.nestedScrollingHelper.startNestedScroll(axes, 0);
    }

    @Override
    public final void stopNestedScroll(int type) {
        this.nestedScrollingHelper.stopNestedScroll(type);
    }

    @Override
    public final void stopNestedScroll() {
        this.nestedScrollingHelper.stopNestedScroll(0);
    }

    @Override
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return this.nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0);
    }

    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return this.nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, 0);
    }

    @Override
    public final boolean startNestedScroll(int axes, int type) {
        return this.nestedScrollingHelper.startNestedScroll(axes, type);
    }

    @Override
    public final boolean hasNestedScrollingParent(int type) {
        return this.nestedScrollingHelper.hasNestedScrollingParent(type);
    }

    @Override
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type) {
        return this.nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        return this.nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    /**
     * Bit 2 of i replaces attributeSet with null, and defStyleAttr is always 0. The one-argument
     * constructor passes 6, so its attributeSet is null; the two-argument one passes 4, so the
     * given attributeSet is kept.
     */
    private NestedScrollingCoordinatorLayout(Context context, AttributeSet attributeSet, int i, byte b) {
        this(context, (i & 2) != 0 ? null : attributeSet, 0);
    }

    public NestedScrollingCoordinatorLayout(Context context) {
        this(context, null, 6, (byte) 0);
    }

    public NestedScrollingCoordinatorLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, (byte) 0);
    }
}
