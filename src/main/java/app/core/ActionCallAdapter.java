/*
 * Adapts a Kotlin one-argument function to an RxJava Action1. Each call passes the value to the
 * function and discards the result, but throws if that result is null.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

final class ActionCallAdapter implements Action1 {

    private final Function1 function;

    @Override
    public final void call(Object newState) {
        Object result = this.function.invoke(newState);
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }

    ActionCallAdapter(Function1 function) {
        this.function = function;
    }
}
