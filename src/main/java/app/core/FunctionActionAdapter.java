/*
 * Lets a Kotlin one-argument function act as an RxJava Action1. call passes the value to the
 * function, drops the result, and throws if that result is null.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionActionAdapter implements Action1 {
    private final Function1 function;

    public FunctionActionAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void call(Object obj) {
        Intrinsics.checkExpressionValueIsNotNull(function.invoke(obj), "invoke(...)");
    }
}
