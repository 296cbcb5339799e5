/*
 * Extends the support library's AppBarLayout behavior so that a non-touch nested scroll on the
 * scrolling child stops once the app bar reaches either end. Both nested-scroll callbacks first
 * let AppBarLayout.Behavior move the bar, then pass a vertical delta to snapIfAtBoundary.
 * snapIfAtBoundary reads the resulting offset and calls ViewCompat.stopNestedScroll on the target.
 */
package com.obvaria.food.ui.restaurant;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import android.support.v4.view.ViewCompat;

public final class RestaurantAppBarBehavior extends AppBarLayout.Behavior {

    /**
     * CoordinatorLayout needs this two-argument constructor to build a behavior declared in layout
     * XML.
     */
    public RestaurantAppBarBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public final void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View view, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        Intrinsics.checkParameterIsNotNull(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkParameterIsNotNull(appBarLayout, "child");
        Intrinsics.checkParameterIsNotNull(view, "target");
        super.onNestedScroll(coordinatorLayout, appBarLayout, view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Passes dyUnconsumed, the part of the scroll the target could not take. super runs first,
        // so the offset already includes this step's movement.
        snapIfAtBoundary(dyUnconsumed, appBarLayout, view, type);
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View view, int dx, int dy, int[] consumed, int type) {
        Intrinsics.checkParameterIsNotNull(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkParameterIsNotNull(appBarLayout, "child");
        Intrinsics.checkParameterIsNotNull(view, "target");
        Intrinsics.checkParameterIsNotNull(consumed, "consumed");
        super.onNestedPreScroll(coordinatorLayout, appBarLayout, view, dx, dy, consumed, type);
        // The pre-scroll callback passes the whole requested dy, since the target has not scrolled
        // yet.
        snapIfAtBoundary(dy, appBarLayout, view, type);
    }

    /**
     * Stops a non-touch nested scroll on the target once the app bar is fully expanded or fully collapsed.
     */
    private final void snapIfAtBoundary(int dy, AppBarLayout appBarLayout, View view, int type) {
        // Type 1 is ViewCompat.TYPE_NON_TOUCH, the fling phase; touch scrolls pass through
        // unchanged.
        if (type != 1) {
            return;
        }
        // The offset is 0 when the bar is fully expanded and -getTotalScrollRange() when it is
        // fully collapsed. With a range of 300, dy -20 at offset 0 or dy 20 at offset -300 stops
        // the fling, while dy 20 at offset -150 does not.
        int offset = getTopAndBottomOffset();
        if ((dy < 0 && offset == 0) || (dy > 0 && offset == (-appBarLayout.getTotalScrollRange()))) {
            ViewCompat.stopNestedScroll(view, 1);
        }
    }
}
