/*
 * Adjusts AppBarLayout nested-scroll handling so only one nested scroll is treated as open at a
 * time. The type of the open scroll is kept in pendingDy. When a new scroll starts before the old
 * one has stopped, the old one is stopped first. ignoreNextStop then makes the next stop callback
 * do nothing, instead of closing the scroll that just began.
 */
package com.obvaria.gopay.transactionstatus.success;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionStatusCollapsingToolBarBehaviour extends AppBarLayout.Behavior {
    private boolean ignoreNextStop;
    /**
     * Type of the open nested scroll as passed to onStartNestedScroll, or -1 when none is open;
     * stops reach the base class only while it is set.
     */
    private int pendingDy = -1;

    public TransactionStatusCollapsingToolBarBehaviour() {
    }

    public TransactionStatusCollapsingToolBarBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int axes, int type) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(child, "child");
        Intrinsics.checkParameterIsNotNull(directTargetChild, "directTargetChild");
        Intrinsics.checkParameterIsNotNull(target, "target");
        // Finish the previous nested scroll before a new one starts, and skip the stop that follows it
        if (this.pendingDy != -1) {
            onStopNestedScroll(parent, child, target, this.pendingDy);
            this.ignoreNextStop = true;
        }
        this.pendingDy = type;
        return super.onStartNestedScroll(parent, child, directTargetChild, target, axes, type);
    }

    @Override
    public final void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        Intrinsics.checkParameterIsNotNull(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkParameterIsNotNull(abl, "abl");
        Intrinsics.checkParameterIsNotNull(target, "target");
        // A forced stop from onStartNestedScroll leaves this flag true, so the next stop only
        // clears it. Otherwise an open scroll is closed, and the base class is told with type 0
        // rather than the recorded type.
        if (this.ignoreNextStop) {
            this.ignoreNextStop = false;
        } else if (this.pendingDy != -1) {
            this.pendingDy = -1;
            super.onStopNestedScroll(coordinatorLayout, abl, target, 0);
        }
    }
}
