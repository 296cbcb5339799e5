/*
 * Package-private RxJava Action1 that forwards every value to a wrapped Kotlin function.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

final class InvokeOnceAction implements Action1 {
    private final Function1 function;

    InvokeOnceAction(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void call(Object value) {
        // The function's result is only checked for null, then discarded; null throws.
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(value), "invoke(...)");
    }
}
