/*
 * Static helpers over MotionEvent; the deprecated ones only forward to the event's own methods.
 */
package app.core;

import android.view.MotionEvent;

public final class MotionEventCompat {
    @Deprecated
    public static int getActionIndex(MotionEvent motionEvent) {
        return motionEvent.getActionIndex();
    }

    @Deprecated
    public static int findPointerIndex(MotionEvent motionEvent, int pointerId) {
        return motionEvent.findPointerIndex(pointerId);
    }

    @Deprecated
    public static int getPointerId(MotionEvent motionEvent, int pointerIndex) {
        return motionEvent.getPointerId(pointerIndex);
    }

    @Deprecated
    public static float getX(MotionEvent motionEvent, int pointerIndex) {
        return motionEvent.getX(pointerIndex);
    }

    /**
     * Source values are bit masks, and every bit of source must be set on the event. A mask made
     * of two classes matches only if the event carries both.
     */
    public static boolean isFromSource(MotionEvent event, int source) {
        return (event.getSource() & source) == source;
    }
}
