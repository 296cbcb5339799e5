/*
 * Adapts a Function1 to ValueConsumer: accept invokes it and discards the result, but fails if the
 * function returns null.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

final class FunctionConsumer implements ValueConsumer {
    FunctionConsumer(Function1 function1) {
        function = function1;
    }

    private final Function1 function;

    @Override
    public void accept(Object object) {
        Intrinsics.checkExpressionValueIsNotNull(function.invoke(object), "invoke(...)");
    }
}
