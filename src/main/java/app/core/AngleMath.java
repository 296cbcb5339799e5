package app.core;

/**
 * Angle helpers for marker rotation; {@link AngleEvaluator} holds an {@link Interpolator}.
 */
public final class AngleMath {
    private AngleMath() {
    }

    /** Helper instance kept by the angle evaluator. */
    public static final class Interpolator {
    }
}
