/*
 * Keyframe animation from ShapeData keyframes to Path values; each createAnimation call hands the
 * stored keyframes to a new PathKeyframeEvaluator.
 */
package app.core;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.value.Keyframe;

import android.graphics.Path;


import java.util.List;

public final class PathAnimation extends BaseKeyframeAnimation<ShapeData, Path> {
    public PathAnimation(List<Keyframe<ShapeData>> list) {
        super(list);
    }

    @Override
    public final KeyframeAnimation<ShapeData, Path> createAnimation() {
        return new PathKeyframeEvaluator(this.keyframes);
    }
}
