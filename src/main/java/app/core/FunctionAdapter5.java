package app.core;

/**
 * Exposes a Function1 as a Mapper2 by forwarding call to invoke.
 */
final class FunctionAdapter5 implements Mapper2 {
    private final Function1 function;

    FunctionAdapter5(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object call(Object value) {
        return this.function.invoke(value);
    }
}
