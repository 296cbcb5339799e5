/*
 * Interpolates 2D points between a keyframe's start and end values. A value holder set on the base
 * class can see the frame details and supply its own point instead; otherwise the point is found
 * by straight-line interpolation.
 */
package app.core;

import java.util.List;

public final class PointFKeyframeEvaluator extends BaseKeyframeEvaluator {
    public PointFKeyframeEvaluator(List list) {
        super(list);
    }

    @Override
    public final Object interpolate(Keyframe keyframe, float f) {
        // Both ends must be present before either is cast to DefaultHolder.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        DefaultHolder defaultHolder = (DefaultHolder) keyframe.startValue;
        DefaultHolder defaultHolder2 = (DefaultHolder) keyframe.endValue;
        // When a holder is set and has a non-null value after frameInfo is filled, that value wins
        // over the computed point.
        if (valueHolder != null) {
            ValueHolder<DefaultHolder> holder = valueHolder;
            // Hand the frame details to the holder, then use its value if it has one
            holder.frameInfo.set(keyframe.startFrame, keyframe.endFrame.floatValue(), defaultHolder, defaultHolder2, f, getCurrentProgress(), this.progressOffset);
            DefaultHolder defaultHolder3 = holder.value;
            if (defaultHolder3 != null) {
                return defaultHolder3;
            }
        }
        // Each axis is start plus f times the difference; for example, start (0,0), end (10,20)
        // and f 0.25 give (2.5,5). f is not clamped, so values outside 0 to 1 extrapolate.
        DefaultHolder interpolated = new DefaultHolder(defaultHolder.x + f * (defaultHolder2.x - defaultHolder.x), defaultHolder.y + f * (defaultHolder2.y - defaultHolder.y));
        return interpolated;
    }
}
