package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to Transformer, returning the function's result unchanged, including null.
 */
public final class FunctionMapper implements app.core.Transformer {
    public FunctionMapper(Function1 function1) {
        function = function1;
    }

    private final Function1 function;

    public Object apply(Object object) {
        return function.invoke(object);
    }

    @Override
    public final Object transform(Object object) {
        return this.function.invoke(object);
    }
}
