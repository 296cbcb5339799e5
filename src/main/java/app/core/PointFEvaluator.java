/*
 * Linearly interpolates between a keyframe's start and end points, unless an installed value
 * callback supplies its own point.
 */
package app.core;

import android.graphics.PointF;

import java.util.List;

public final class PointFEvaluator extends BaseKeyframeEvaluator<PointF> {

  /**
   * This point is reused for every result, so each call overwrites the point returned by the
   * previous one; callers that keep it must copy it.
   */
  private final PointF tempPoint = new PointF();

  public PointFEvaluator(List<? extends Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override public final PointF interpolateValue(Keyframe<PointF> keyframe, float progress) {
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    PointF startValue = keyframe.startValue;
    PointF endValue = keyframe.endValue;

    if (valueCallback != null) {
      ValueCallback<PointF> callback = valueCallback;
      callback.frameInfo.set(
          keyframe.startFrame, keyframe.endFrame, startValue, endValue, progress,
          getInterpolatedKeyframeProgress(), animationProgress);
      PointF callbackValue = callback.value;
      if (callbackValue != null) {
        return callbackValue;
      }
    }

    // Example: start (0, 10), end (100, 20) and progress 0.25 give (25, 12.5).
    tempPoint.set(
        startValue.x + (progress * (endValue.x - startValue.x)),
        startValue.y + (progress * (endValue.y - startValue.y)));
    return tempPoint;
  }
}
