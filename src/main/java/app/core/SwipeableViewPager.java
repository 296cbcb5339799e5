/*
 * ViewPager whose swiping can be turned on and off with setSwipeable. Both touch handlers return
 * false while swiping is disabled. That is the starting state, because the field defaults to
 * false. Until swiping is enabled, pages only change when code sets them.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public final class SwipeableViewPager extends ViewPager {
    private boolean swipeEnabled;

    public final void setSwipeable(boolean enable) {
        this.swipeEnabled = enable;
    }

    public SwipeableViewPager(Context context) {
        // Chains through a private overload to the attribute constructor with null attributes.
        this(context, (byte) 0);
    }

    private SwipeableViewPager(Context context, byte b) {
        this(context, (AttributeSet) null);
    }

    public SwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        // When swiping is disabled, the && short-circuits and ViewPager's handler is never called,
        // so no drag begins. The same holds for interception below, which leaves touches to child
        // views.
        return this.swipeEnabled && super.onTouchEvent(ev);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        return this.swipeEnabled && super.onInterceptTouchEvent(ev);
    }
}
