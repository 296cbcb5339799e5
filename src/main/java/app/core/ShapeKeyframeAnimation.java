package app.core;

import java.util.List;

public final class ShapeKeyframeAnimation extends BaseKeyframeAnimation<ShapeData, ShapeData> {
    @Override
    public final KeyframeAnimation createAnimation() {
        // Wraps the keyframe list in a ShapeKeyframeValue.
        return new ShapeKeyframeValue(this.keyframes);
    }

    public ShapeKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }
}
