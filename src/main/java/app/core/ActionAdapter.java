package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts an Or function to the Xa call interface.
 */
public final class ActionAdapter implements Xa {
    private final Or function;

    public ActionAdapter(Or function) {
        this.function = function;
    }

    @Override
    public final void call(Object t) {
        // The function result is checked as non-null under the label "invoke(...)"; the value
        // itself is discarded.
        Intrinsics.areEqual(this.function.invoke(t), "invoke(...)");
    }
}
