/*
 * Wraps a Kotlin one-argument function as an RxJava Action1 callback. Each emitted value goes to
 * the function, and a null result makes the Kotlin expression check throw.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

final class CallbackInvoker<T> implements Action1<T> {
    private final Function1 function1;

    CallbackInvoker(Function1 function1) {
        this.function1 = function1;
    }

    public void call(T t) {
        Intrinsics.checkExpressionValueIsNotNull(function1.invoke(t), "invoke(...)");
    }
}
