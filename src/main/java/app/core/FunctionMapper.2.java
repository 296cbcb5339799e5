package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to Mapper2 by passing each object straight to the function.
 */
final class FunctionMapper implements Mapper2 {
    private final Function1 function;

    FunctionMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object transform(Object object) {
        return this.function.invoke(object);
    }
}
