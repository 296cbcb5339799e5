/*
 * Interpolates rotation angles in degrees for Android property animations, so an animated rotation
 * takes the shorter way round the circle instead of sweeping the long arc.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.animation.TypeEvaluator;

public final class AngleEvaluator implements TypeEvaluator {
    private final AngleMath.Interpolator helper = new AngleMath.Interpolator();

    // Turns along the shorter arc between the two angles, in degrees
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        Float start = (Float) startValue;
        Float end = (Float) endValue;
        if (start == null) {
            Intrinsics.throwNpe();
        }
        float startAngle = start.floatValue();
        if (end == null) {
            Intrinsics.throwNpe();
        }
        // Example: start 350 and end 10 give (-160) % 360 = -160, raised to 200, so the offset is
        // +20 and the angle runs from 350 to 370.
        float delta = (end.floatValue() - startAngle + 180.0f) % 360.0f;
        if (delta < 0.0f) {
            delta += 360.0f;
        }
        return startAngle + (delta - 180.0f) * fraction;
    }
}
