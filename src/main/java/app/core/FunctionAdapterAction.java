package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionAdapterAction implements ValueAction {
    private final ValueFunction function;

    public FunctionAdapterAction(ValueFunction function) {
        this.function = function;
    }

    /**
     * Runs the function for its side effect; a null result throws and any other result is
     * discarded.
     */
    @Override
    public final void call(Object obj) {
        Object invoke = this.function.invoke(obj);
        Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
    }
}
