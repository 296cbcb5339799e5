/*
 * Bridges a Kotlin no-argument function into an RxJava Action0: each call invokes the function and
 * discards its result.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import rx.functions.Action0;

import kotlin.jvm.internal.Intrinsics;

final class NullaryActionCaller implements Action0 {
    private final Function0 function;

    /**
     * Adapts a no-argument function to an action.
     */
    NullaryActionCaller(Function0 function) {
        this.function = function;
    }

    @Override
    public final void call() {
        // The function's result must be non-null; a null return makes the Kotlin check throw.
        Intrinsics.checkNotNullExpressionValue(function.invoke(), "invoke(...)");
    }
}
