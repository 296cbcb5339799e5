/*
 * Adapts a Kotlin one-argument function to an RxJava Action1. call runs the function and throws if
 * it returns null; otherwise the result is discarded.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionAdapterAction implements Action1 {
    private final Function1 function;

    public FunctionAdapterAction(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object obj) {
        Object invoke = this.function.invoke(obj);
        Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
    }
}
