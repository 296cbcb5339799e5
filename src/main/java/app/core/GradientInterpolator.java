/*
 * Blends two Lottie gradient keyframes for an animation fraction. For each stop it linearly
 * interpolates the position and blends the colour with ColorInterpolation.Evaluator. It writes the
 * result into one preallocated GradientColor that every call reuses, so callers receive the same
 * mutable object each time. The constructor sizes that buffer from the first keyframe's start
 * value.
 */
package app.core;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public final class GradientInterpolator extends BaseKeyframeEvaluator {
    private final GradientColor result;

    @Override
    final Object interpolate(Keyframe keyframe, float fraction) {
        GradientColor result = this.result;
        GradientColor start = (GradientColor) keyframe.startValue;
        GradientColor end = (GradientColor) keyframe.endValue;

        int[] colors = start.colors;
        
        // Gradients must have the same number of colour stops, because stops are paired by index.
        if (colors.length != end.colors.length) {
            throw new IllegalArgumentException(new StringBuilder("Cannot interpolate between gradients. Lengths vary (").append(start.colors.length).append(" vs ").append(end.colors.length).append(")").toString());
        }
        for (int i = 0; i < start.colors.length; i++) {
            // Linear blend, for example start 0.2, end 0.6 and fraction 0.5 give 0.2 + 0.4 × 0.5 =
            // 0.4.
            result.positions[i] = start.positions[i] + (end.positions[i] - start.positions[i]) * fraction;
            result.colors[i] = ColorInterpolation.Evaluator.evaluate(fraction, start.colors[i], end.colors[i]);
        }
        return this.result;
    }

    public GradientInterpolator(List keyframes) {
        super(keyframes);
        GradientColor gradientColor = (GradientColor) ((Keyframe) keyframes.get(0)).startValue;
        // A null start value gives a zero-length buffer.
        int length = gradientColor == null ? 0 : gradientColor.colors.length;
        this.result = new GradientColor(new float[length], new int[length]);
    }
}
