package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionForwardingAction implements ValueAction {
    private final ValueFunction function;

    public FunctionForwardingAction(ValueFunction function) {
        this.function = function;
    }

    /**
     * Calls the function and drops the result, throwing if the result is null.
     */
    @Override
    public final void call(Object obj) {
        Object invoke = this.function.invoke(obj);
        Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
    }
}
