/*
 * Animator type evaluator that turns two Float angles in degrees into an intermediate angle that
 * rotates the short way round.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.animation.TypeEvaluator;

public final class RotationEvaluator implements TypeEvaluator {
    private final Evaluators.EmptyMarker helper = new Evaluators.EmptyMarker();

    // Interpolates between two angles in degrees along the shorter arc
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        Number start = (Float) startValue;
        Number end = (Float) endValue;
        if (start == null) {
            Intrinsics.throwNpe();
        }
        float startAngle = start.floatValue();
        if (end == null) {
            Intrinsics.throwNpe();
        }
        // The double modulo maps the difference into [-180, 180) even though Java's % keeps the
        // sign: start 350 and end 10 give -160, then 200, then 20, so the result runs from 350 to
        // 370.
        return startAngle + (((end.floatValue() - startAngle + 180.0F) % 360.0F + 360.0F) % 360.0F - 180.0F) * fraction;
    }
}
