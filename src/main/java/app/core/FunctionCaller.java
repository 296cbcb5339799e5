/*
 * Adapts a Kotlin Function1 to an RxJava Action1: each call passes its argument to the function,
 * requires a non-null result and then discards it.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

final class FunctionCaller implements Action1 {
    private final Function1 function;

    FunctionCaller(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object obj) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(obj), "invoke(...)");
    }
}
