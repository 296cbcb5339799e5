/*
 * Visibility transition that slides appearing views in, and disappearing views out, along the line
 * from a focal point through the view's centre. The distance travelled is the span from that focal
 * point to the scene root's farthest corner. Start and end captures both record the view's
 * on-screen bounds. onAppear and onDisappear read those bounds back, compute an offset vector with
 * calculateExplodeDirection, and pass translation endpoints to TransitionUtils.createAnimation. A
 * CircularPropagation staggers start delays. tempLocation is shared scratch space that every call
 * overwrites.
 */
package app.core;

import android.animation.Animator;
import android.support.transition.CircularPropagation;
import android.support.transition.TransitionValues;
import android.support.transition.Visibility;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public final class ExplodeTransition extends Visibility {
    /**
     * Appearing views decelerate into place and disappearing views accelerate away, matching the
     * interpolator each animate method passes.
     */
    private static final TimeInterpolator accelerateInterpolator = new AccelerateInterpolator();
    private static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();
    /**
     * Reused buffer: it holds screen coordinates during captures and the scene-root lookup, then
     * the vector written by calculateExplodeDirection, and is valid only until the next call.
     */
    private int[] tempLocation = new int[2];

    public ExplodeTransition() {
        setPropagation(new CircularPropagation());
    }

    public ExplodeTransition(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setPropagation(new CircularPropagation());
    }

    /**
     * Stores the view's screen rectangle under the key both animate methods read. The locals named
     * width and height are really the right and bottom edges: a 100×40 view at (10, 20) gives
     * Rect(10, 20, 110, 60).
     */
    private void captureValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        view.getLocationOnScreen(this.tempLocation);
        int left = this.tempLocation[0];
        int top = this.tempLocation[1];
        int width = left + view.getWidth();
        int height = top + view.getHeight();
        transitionValues.values.put("android:explode:screenBounds", new Rect(left, top, width, height));
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        super.captureStartValues(transitionValues);
        captureValues(transitionValues);
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        super.captureEndValues(transitionValues);
        captureValues(transitionValues);
    }

    @Override
    public final Animator onAppear(ViewGroup viewGroup, View view, TransitionValues startValues, TransitionValues endValues) {
        // Without end values there are no captured bounds to read, so no Animator is created.
        if (endValues == null) {
            return null;
        }
        Rect rect = (Rect) endValues.values.get("android:explode:screenBounds");
        float translationX = view.getTranslationX();
        float translationY = view.getTranslationY();
        // After this call tempLocation holds the offset vector, so the view starts at its
        // translation plus that vector and returns to its current translation.
        calculateExplodeDirection(viewGroup, rect, this.tempLocation);
        return TransitionUtils.createAnimation(view, endValues, rect.left, rect.top, ((float) this.tempLocation[0]) + translationX, ((float) this.tempLocation[1]) + translationY, translationX, translationY, decelerateInterpolator);
    }

    @Override
    public final Animator onDisappear(ViewGroup viewGroup, View view, TransitionValues transitionValues) {
        if (transitionValues == null) {
            return null;
        }
        Rect rect = (Rect) transitionValues.values.get("android:explode:screenBounds");
        // The start origin is saved before the rect may be moved below, so the animation still
        // starts from the captured bounds.
        int startLeft = rect.left;
        int startTop = rect.top;
        float translationX = view.getTranslationX();
        float translationY = view.getTranslationY();
        // Optional int[] screen position stored as a tag on the view; when it is absent, the
        // captured bounds are used unchanged.
        int[] position = (int[]) transitionValues.view.getTag(com.obrivia.app.R.id.transition_position);
        float endX;
        float endY;
        if (position != null) {
            // Start from the position recorded on the view instead of the captured bounds
            endX = translationX + (float) (position[0] - rect.left);
            endY = translationY + (float) (position[1] - rect.top);
            // Moving the rect keeps its size but relocates it, so the direction below is measured
            // from the tagged position. For example, bounds at left 50, top 100 with tag (80, 90)
            // shift the end translation by (30, -10).
            rect.offsetTo(position[0], position[1]);
        } else {
            endX = translationX;
            endY = translationY;
        }
        calculateExplodeDirection(viewGroup, rect, this.tempLocation);
        // The view starts at its current translation and ends offset by the explode vector,
        // accelerating outward.
        return TransitionUtils.createAnimation(view, transitionValues, startLeft, startTop, translationX, translationY, endX + ((float) this.tempLocation[0]), endY + ((float) this.tempLocation[1]), accelerateInterpolator);
    }

    /**
     * Writes into outVector an offset that points from the focal point toward the centre of
     * bounds. Its length is the distance from the focal point to the scene root's farthest corner.
     */
    private void calculateExplodeDirection(View sceneRoot, Rect bounds, int[] outVector) {
        // In both callers outVector is the same array as tempLocation, so the root's coordinates
        // are copied into locals before the result overwrites them.
        sceneRoot.getLocationOnScreen(this.tempLocation);
        int sceneRootX = this.tempLocation[0];
        int sceneRootY = this.tempLocation[1];
        // An epicenter set on the transition takes precedence; otherwise the focal point is the
        // scene root's on-screen centre, including its translation.
        Rect epicenter = getEpicenter();
        int focalX;
        int focalY;
        if (epicenter == null) {
            int halfWidth = (sceneRoot.getWidth() / 2) + sceneRootX;
            focalX = halfWidth + Math.round(sceneRoot.getTranslationX());
            focalY = ((sceneRoot.getHeight() / 2) + sceneRootY) + Math.round(sceneRoot.getTranslationY());
        } else {
            focalX = epicenter.centerX();
            focalY = epicenter.centerY();
        }
        // Direction from the focal point to the view's centre, in screen pixels.
        float xVector = bounds.centerX() - focalX;
        float yVector = bounds.centerY() - focalY;
        if (xVector == 0.0f && yVector == 0.0f) {
            // View is centred on the focal point: pick a random direction
            xVector = ((float) (Math.random() * 2.0d)) - 1.0f;
            yVector = ((float) (Math.random() * 2.0d)) - 1.0f;
        }
        float vectorSize = (float) Math.sqrt((double) (xVector * xVector + yVector * yVector));
        int focalOffsetX = focalX - sceneRootX;
        int focalOffsetY = focalY - sceneRootY;
        // The largest horizontal and vertical distances from the focal point to an edge of the
        // scene root, measured from the root's origin.
        int maxX = Math.max(focalOffsetX, sceneRoot.getWidth() - focalOffsetX);
        int maxY = Math.max(focalOffsetY, sceneRoot.getHeight() - focalOffsetY);
        float maxXf = maxX;
        float maxYf = maxY;
        // Example: a 1000×600 root with the focal point at its centre gives maxX 500, maxY 300 and
        // maxDistance of about 583.
        float maxDistance = (float) Math.sqrt((double) (maxYf * maxYf + maxXf * maxXf));
        // Dividing by vectorSize keeps only the direction: in that root, a view centred 300 px
        // right of the focal point gets (583, 0).
        outVector[0] = Math.round(xVector / vectorSize * maxDistance);
        outVector[1] = Math.round(maxDistance * (yVector / vectorSize));
    }
}
