package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to Transformer and returns the result unchanged, including null.
 */
final class FunctionAdapter4 implements Transformer {
    private final Function1 function;

    FunctionAdapter4(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object transform(Object p1) {
        return this.function.invoke(p1);
    }
}
