package app.core;

/**
 * Evaluator helpers; {@link RotationEvaluator} holds an {@link EmptyMarker}.
 */
public final class Evaluators {
    private Evaluators() {
    }

    /** Helper instance kept by the rotation evaluator. */
    public static final class EmptyMarker {
    }
}
