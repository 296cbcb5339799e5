/*
 * Adapts a Kotlin Function1 to an RxJava Action1: each call invokes the function and throws if it
 * returns null, otherwise discarding the result.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

final class InvokerAction implements Action1 {
    private final Function1 function;

    InvokerAction(Function1 function1) {
        this.function = function1;
    }

    public final void call(Object obj) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(obj), "invoke(...)");
    }
}
