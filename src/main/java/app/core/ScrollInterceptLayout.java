/*
 * RelativeLayout that runs a GestureDetector when deciding whether to intercept touches meant for
 * its children. The detector's listener claims a scroll only when the motion is more vertical than
 * horizontal.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class ScrollInterceptLayout extends RelativeLayout {

    public ScrollInterceptLayout(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new ScrollGestureListener());
        setFadingEdgeLength(0);
    }

    public ScrollInterceptLayout(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        gestureDetector = new GestureDetector(context, new ScrollGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionevent) {
        // The && short-circuits, so the detector sees an event only when the superclass call
        // returned true, and interception needs both to agree.
        return super.onInterceptTouchEvent(motionevent) && gestureDetector
                .onTouchEvent(motionevent);
    }

    final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        private ScrollInterceptLayout outer;

        @Override
        public final boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
            boolean isVerticalSwipe = false;
            try {
                // Worked case: dx 3 and dy -10 gives 10 > 3, a vertical swipe, so true; equal
                // magnitudes such as dx 5 and dy 5 give false.
                isVerticalSwipe = (Math.abs(dy) > Math.abs(dx)) ? true : false;
            } catch (Exception e) {
                Logger.error(e, "SAMPLE_APP");
            }
            return isVerticalSwipe;
        }

        private ScrollGestureListener() {
            outer = ScrollInterceptLayout.this;
        }

    }

    private GestureDetector gestureDetector;
}
