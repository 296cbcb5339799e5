/*
 * Package-private RxJava Action1 that calls a Kotlin one-argument function on each value and
 * discards the result, throwing IllegalStateException if that result is null.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

final class MethodCallAction implements Action1 {
    private final Function1 function;

    MethodCallAction(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object obj) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(obj), "invoke(...)");
    }
}
