/*
 * Bridges a Kotlin one-argument function into an RxJava Action1: each call passes its argument to
 * the function and drops the result.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

final class UnaryActionCaller implements Action1 {
    private final Function1 function;

    /**
     * Adapts a one-argument function to an action.
     */
    UnaryActionCaller(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object obj) {
        // A null result from the function makes the Kotlin check throw here.
        Intrinsics.checkNotNullExpressionValue(function.invoke(obj), "invoke(...)");
    }
}
