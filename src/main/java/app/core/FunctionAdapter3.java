package app.core;

import kotlin.jvm.functions.Function1;

// Exposes a function object through the Mapper2 interface.
final class FunctionAdapter3 implements Function1 {
    private final Function1 function;


    FunctionAdapter3(final Function1 function) {
        this.function = function;
    }

    @Override
    public final Object invoke(final Object o) {
        return this.function.invoke(o);
    }
}
