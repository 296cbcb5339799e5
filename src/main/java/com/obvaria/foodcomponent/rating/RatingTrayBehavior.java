/*
 * Extends the bottom sheet behaviour so that, while draggable is true, the sheet takes over upward
 * gestures. Nested scrolls moving up are consumed before the content sees them. Touch moves that
 * have not travelled more than 100 px downward are intercepted, and releasing such a gesture
 * collapses the sheet. The shared YAxisMotionTracker carries gesture state across calls:
 * ACTION_DOWN resets it, the first ACTION_MOVE records the start position, later moves update
 * deltaY, and ACTION_UP reads the last delta.
 */
package com.obvaria.foodcomponent.rating;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public final class RatingTrayBehavior<V extends View> extends BottomSheetBehavior<V> {

    private final YAxisMotionTracker motionTracker = new YAxisMotionTracker();
    /**
     * Public and mutable. When false, every path defers to BottomSheetBehavior and no collapse is
     * forced on release.
     */
    public boolean draggable = true;

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout,
        V v, View view,
        int dx, int dy,
        int[] consumed, int type) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(v, "child");
        Intrinsics.checkNotNullParameter(view, "target");
        Intrinsics.checkNotNullParameter(consumed, "consumed");
        // Upward nested scrolls (dy > 0) are fully consumed while draggable, so the sheet's
        // content never scrolls up; downward scrolls go to the default behaviour.
        if (dy <= 0 || !draggable) {
            super.onNestedPreScroll(coordinatorLayout, v, view, dx, dy, consumed, type);
        } else {
            consumed[1] = dy;
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout,
        V v, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(v, "child");
        // The masked action codes 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE. A null
        // event yields null, which fails all three checks, so it goes to the default interception.
        Number valueOf = motionEvent != null ? Integer.valueOf(motionEvent.getActionMasked())
            : null;
        boolean upwardDrag = true;
        boolean intercepted = false;
        if (valueOf == null || valueOf.intValue() != 0) {
            if (valueOf == null || valueOf.intValue() != 1) {
                if (valueOf == null || valueOf.intValue() != 2) {
                    intercepted = super.onInterceptTouchEvent(coordinatorLayout, v, motionEvent);
                } else {
                    YAxisMotionTracker yAxisMotionTracker = motionTracker;
                    Intrinsics.checkNotNullParameter(motionEvent, "event");
                    // The first move of a gesture only records startY, so deltaY stays at the 0
                    // set on ACTION_DOWN and that move counts as UP.
                    if (yAxisMotionTracker.startY == -1.0f) {
                        yAxisMotionTracker.startY = motionEvent.getRawY();
                    } else {
                        yAxisMotionTracker.deltaY = motionEvent.getRawY() - yAxisMotionTracker.startY;
                    }
                    // UP means the finger has not moved more than 100 px down since the first
                    // move. Example: with startY 500, rawY 560 gives deltaY 60, and 60 - 100 < 0,
                    // so UP is intercepted. Rawy 650 gives deltaY 150, which is DOWN and goes to
                    // the default behaviour.
                    YAxisMotionTracker.MotionDirection motionDirection = motionTracker.deltaY - 100.0f > 0.0f ? YAxisMotionTracker.MotionDirection.DOWN : YAxisMotionTracker.MotionDirection.UP;
                    if (motionDirection != YAxisMotionTracker.MotionDirection.UP || !draggable) {
                        upwardDrag = false;
                    }
                    if (upwardDrag) {
                        intercepted = true;
                    } else {
                        intercepted = super.onInterceptTouchEvent(coordinatorLayout, v, motionEvent);
                    }
                }
            } else {
                // On release, the result of the default behaviour is still returned, but an UP
                // result while draggable also calls setState(4).
                boolean onInterceptTouchEvent = super.onInterceptTouchEvent(coordinatorLayout, v, motionEvent);
                YAxisMotionTracker.MotionDirection motionDirection2 = motionTracker.deltaY - 100.0f > 0.0f ? YAxisMotionTracker.MotionDirection.DOWN : YAxisMotionTracker.MotionDirection.UP;
                if (motionDirection2 != YAxisMotionTracker.MotionDirection.UP || !draggable) {
                    upwardDrag = false;
                }
                if (upwardDrag) {
                    // State 4 is BottomSheetBehavior.STATE_COLLAPSED. The delta used here comes
                    // from the last move and is only cleared on the next ACTION_DOWN.
                    setState(4);
                }
                intercepted = onInterceptTouchEvent;
            }
        } else {
            // The default behaviour still sees the down event first, and then the tracker is
            // cleared so the next move starts a fresh measurement.
            intercepted = super.onInterceptTouchEvent(coordinatorLayout, v, motionEvent);
            YAxisMotionTracker yAxisMotionTracker2 = motionTracker;
            yAxisMotionTracker2.startY = -1.0f;
            yAxisMotionTracker2.deltaY = 0.0f;
        }
        return intercepted;
    }

    public RatingTrayBehavior(Context context) {
        this(context, (AttributeSet) null);
    }

    public RatingTrayBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
