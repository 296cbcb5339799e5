/*
 * Adapts a Kotlin one-argument function to an Rx Action1. call invokes it, discards the result,
 * and throws if the function returned null.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

public final class InvokeCallAction implements Action1 {
    private final Function1 function;

    public InvokeCallAction(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object p1) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(p1), "invoke(...)");
    }
}
