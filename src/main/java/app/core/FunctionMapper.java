package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to Mapper2, returning the function's result unchanged, including null.
 */
public final class FunctionMapper implements app.core.Mapper2 {
    public FunctionMapper(Function1 function1) {
        function = function1;
    }

    private final Function1 function;

    @Override
    public Object apply(Object object) {
        return function.invoke(object);
    }
}
