/*
 * Keyframe animation over Lottie ShapeData whose createAnimation wraps the same keyframe list in a
 * ShapeKeyframeValue.
 */
package app.core;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public final class ShapeKeyframeAnimation extends BaseKeyframeAnimation<ShapeData, ShapeData> {
    @Override
    public final KeyframeAnimation createAnimation() {
        // Each call builds a new ShapeKeyframeValue over the inherited keyframes field.
        return new ShapeKeyframeValue(this.keyframes);
    }

    public ShapeKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }
}
