/*
 * Keyframe animation over DefaultHolder values; evaluation is delegated to a
 * PointFKeyframeEvaluator built from the same keyframes.
 */
package app.core;

import app.core.ValueHolders.DefaultHolder;

import java.util.List;

public final class ScaleAnimation extends BaseKeyframeAnimation<DefaultHolder, DefaultHolder> {
   /**
    * With no keyframes given, it starts from a single DefaultHolder of 1.0F and 1.0F.
    */
   ScaleAnimation(){
       this(new DefaultHolder(1.0F, 1.0F));
   }

    public ScaleAnimation(DefaultHolder defaultHolder) {
           super(defaultHolder);
    }

    public ScaleAnimation(List<Keyframe<DefaultHolder>> keyframes) {
        super(keyframes);
    }

    @Override
    public final KeyframeAnimation<DefaultHolder, DefaultHolder> createAnimation() {
        return new PointFKeyframeEvaluator(this.keyframes);
    }
}
