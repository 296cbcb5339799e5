/*
 * Immutable bundle of animatable transform and opacity values, each fixed at construction. It
 * implements Picasso.If, but its toContent yields no renderer. The no-argument constructor fills
 * every slot with a fresh default instance.
 */
package app.core;

import android.graphics.PointF;

import com.squareup.picasso.Picasso;

public final class AnimationConfig2 implements Picasso.If {
    public final AnimatablePointValue position;
    public final AnimatableValue<PointF, PointF> path;
    public final ScaleAnimation rotation;
    public final AnimatableFloatValue scale;
    public final AnimatableIntegerValue opacity;
    public final AnimatableFloatValue startOpacity;
    public final AnimatableFloatValue endOpacity;

    @Override
    public final BaseRenderer toContent(ContentModel content, Layer layer) {
        // Returns null for any content and layer, so this config never produces a renderer itself.
        return null;
    }

    public AnimationConfig2() {
        this(new AnimatablePointValue(), new AnimatablePointValue(), new ScaleAnimation(), new AnimatableFloatValue(), new AnimatableIntegerValue(), new AnimatableFloatValue(), new AnimatableFloatValue());
    }


    public AnimationConfig2(AnimatablePointValue anchor, AnimatableValue<PointF, PointF> position,
                            ScaleAnimation rotation, AnimatableFloatValue scale,
                            AnimatableIntegerValue opacity, AnimatableFloatValue startOpacity,
                            AnimatableFloatValue endOpacity) {
        // Arguments are stored by order, not by name: anchor goes into the field position, and
        // position goes into path.
        this.position = anchor;
        this.path = position;
        this.rotation = rotation;
        this.scale = scale;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }
}
