/*
 * Adapts a Kotlin one-argument function to an RxJava Action1: call invokes it and discards the
 * result, which must be non-null or Kotlin throws.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

public final class FunctionAction implements Action1 {
    private final Function1 function;

    public FunctionAction(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void call(Object obj) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(obj), "invoke(...)");
    }
}
