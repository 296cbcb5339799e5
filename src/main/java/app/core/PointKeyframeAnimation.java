/*
 * Keyframe animation over PointF values: createAnimation hands the stored keyframe list to a
 * PointFEvaluator and returns that evaluator as the animation.
 */
package app.core;

import android.graphics.PointF;

import java.util.List;

public final class PointKeyframeAnimation extends BaseKeyframeAnimation<PointF, PointF> {
    @Override
    public final KeyframeAnimation<PointF, PointF> createAnimation() {
        return new PointFEvaluator(this.keyframes);
    }

    public PointKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }
}
