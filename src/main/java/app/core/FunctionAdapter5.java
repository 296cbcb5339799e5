package app.core;

import rx.functions.Func1;

import kotlin.jvm.functions.Function1;

/**
 * Exposes a Function1 as a Func1 by forwarding call to invoke.
 */
final class FunctionAdapter5 implements Func1 {
    private final Function1 function;

    FunctionAdapter5(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object call(Object value) {
        return this.function.invoke(value);
    }
}
