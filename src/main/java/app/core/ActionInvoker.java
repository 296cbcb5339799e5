/*
 * Adapts a Kotlin one-argument function to an RxJava Action1. Each call passes the value to the
 * function, and a null return fails the Kotlin null check.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

final class ActionInvoker<T> implements Action1<T> {
    private final Function1 function1;

    ActionInvoker(Function1 function1) {
        this.function1 = function1;
    }

    public void call(T t) {
        Intrinsics.checkExpressionValueIsNotNull(function1.invoke(t), "invoke(...)");
    }
}
