/*
 * Adapts a Kotlin Function1 to an RxJava Action1: call invokes the function with the item, drops
 * the result, and throws IllegalStateException if that result is null.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

final class FunctionAction1<T> implements Action1<T> {
    private final Function1 function;

    FunctionAction1(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void call(T t) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(t), "invoke(...)");
    }
}
