package app.core;

/**
 * Position helpers for marker movement; {@link LatLngEvaluator} holds a {@link Helper}.
 */
public final class LatLngInterpolator {
    private LatLngInterpolator() {
    }

    /** Helper instance kept by the position evaluator. */
    public static final class Helper {
    }
}
