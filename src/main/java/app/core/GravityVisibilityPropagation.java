/*
 * Gives each view in a visibility transition a start delay so the views animate as a wave across
 * the scene root. getStartDelay reads the view center saved under the propagation key and measures
 * its distance from the edge opposite the gravity side, plus its offset from the epicenter on the
 * other axis. It divides that by the root's width or height and scales the transition duration by
 * the result. getCalculatedGravity first turns START and END into LEFT or RIGHT using the root's
 * layout direction. The defaults are BOTTOM gravity and a speed factor of 3.
 */
package app.core;

import android.support.transition.TransitionValues;
import android.support.transition.Transition;
import android.support.transition.VisibilityPropagation;
import android.support.v4.view.ViewCompat;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public final class GravityVisibilityPropagation extends VisibilityPropagation {
    /**
     * Divides the duration; larger values shorten every delay in the same proportion.
     */
    private float speedFactor = 3.0f;
    int gravity = Gravity.BOTTOM;

    /**
     * Appearing views get a positive delay and disappearing views a negative one.
     */
    @Override // app.core.Visibility
    public final long getStartDelay(ViewGroup sceneRoot, Transition transition, TransitionValues startValues, TransitionValues endValues) {
        // With no values on either side there is no position to measure, so there is no delay.
        if (startValues == null && endValues == null) {
            return 0;
        }
        Rect epicenter = transition.getEpicenter();
        int finalVisibility;
        TransitionValues positionValues;
        // The view counts as appearing only when end values exist and it was not visible at the
        // start; then the end position is used and the sign is +1, otherwise the start position
        // and -1.
        if (endValues != null && getViewVisibility(startValues) != View.VISIBLE) {
            finalVisibility = 1;
            positionValues = endValues;
        } else {
            finalVisibility = -1;
            positionValues = startValues;
        }
        int viewCenterX = getViewX(positionValues);
        int viewCenterY = getViewY(positionValues);
        int[] pos = new int[2];
        sceneRoot.getLocationOnScreen(pos);
        // The root's screen bounds include its current translation, so a moving root is measured
        // where it is drawn.
        int left = pos[0] + Math.round(sceneRoot.getTranslationX());
        int top = pos[1] + Math.round(sceneRoot.getTranslationY());
        int right = left + sceneRoot.getWidth();
        int bottom = top + sceneRoot.getHeight();
        int epicenterY;
        int epicenterX;
        // Without an epicenter, the center of the root's bounds is used.
        if (epicenter != null) {
            int epicenterX2 = epicenter.centerX();
            epicenterY = epicenter.centerY();
            epicenterX = epicenterX2;
        } else {
            epicenterX = (left + right) / 2;
            epicenterY = (top + bottom) / 2;
        }
        float distance = 0.0f;
        // Example for BOTTOM: top 0, height 1000, view center (400, 600), epicenter x 500 gives
        // distance 600 + 100 = 700 and fraction 0.7; an appearing view with a 300 ms duration gets
        // 300 / 3 * 0.7 = 70 ms. Any gravity other than the four cases keeps distance 0, so the
        // delay is 0.
        switch (getCalculatedGravity(sceneRoot)) {
            case Gravity.LEFT:
                distance = (float) ((right - viewCenterX) + Math.abs(epicenterY - viewCenterY));
                break;
            case Gravity.RIGHT:
                distance = (float) ((viewCenterX - left) + Math.abs(epicenterY - viewCenterY));
                break;
            case Gravity.TOP:
                distance = (float) ((bottom - viewCenterY) + Math.abs(epicenterX - viewCenterX));
                break;
            case Gravity.BOTTOM:
                distance = (float) ((viewCenterY - top) + Math.abs(epicenterX - viewCenterX));
                break;
        }
        // The divisor is the root's width for horizontal gravities and its height otherwise, which
        // matches the axis that distance is measured along.
        float fraction = distance / ((float) calculateGravity(sceneRoot));
        long duration = transition.getDuration();
        // A negative duration means none was set, so 300 ms is used instead.
        if (duration < 0) {
            duration = 300;
        }
        return Math.round((((float) (duration * ((long) finalVisibility))) / this.speedFactor) * fraction);
    }

    /**
     * Returns -1 when there are no values or no center was captured; getViewY does the same for
     * the y coordinate.
     */
    public int getViewX(TransitionValues transitionValues) {
        if (transitionValues == null) {
            return -1;
        }
        int[] center = (int[]) transitionValues.values.get("android:visibilityPropagation:center");
        if (center == null) {
            return -1;
        }
        return center[0];
    }

    public int getViewY(TransitionValues transitionValues) {
        if (transitionValues == null) {
            return -1;
        }
        int[] center = (int[]) transitionValues.values.get("android:visibilityPropagation:center");
        if (center == null) {
            return -1;
        }
        return center[1];
    }

    /**
     * Despite its name, this returns a length: the root's width for LEFT, RIGHT, START and END,
     * and its height for every other gravity.
     */
    private int calculateGravity(ViewGroup sceneRoot) {
        int maxDistance = this.gravity;
        switch (maxDistance) {
            case Gravity.LEFT /*3*/:
            case Gravity.RIGHT /*5*/:
            case Gravity.START /*8388611*/:
            case Gravity.END /*8388613*/:
                return sceneRoot.getWidth();
            default:
                return sceneRoot.getHeight();
        }
    }

    /**
     * START becomes RIGHT when the layout direction is right-to-left (1) and LEFT otherwise; END
     * is the mirror image; any other gravity is returned as it is.
     */
    private int getCalculatedGravity(ViewGroup sceneRoot) {
        int gravity = this.gravity;
        if (gravity == 8388611) {
            if (ViewCompat.getLayoutDirection(sceneRoot) == 1) {
                return 5;
            }
            return 3;
        } else if (gravity != 8388613) {
            return gravity;
        } else {
            if (ViewCompat.getLayoutDirection(sceneRoot) == 1) {
                return 3;
            }
            return 5;
        }
    }
}
