package app.core;

import app.core.Or;

// Exposes a function object through the Mapper2 interface.
final class FunctionAdapter3 implements Mapper2 {
    private final Or function;


    FunctionAdapter3(final Or function) {
        this.function = function;
    }

    @Override
    public final Object invoke(final Object o) {
        return this.function.invoke(o);
    }
}
