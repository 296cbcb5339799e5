/*
 * Adapts a Kotlin one-argument function to an Rx Action1, so each value the stream emits is passed
 * to that function.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionCallback implements Action1 {
    private final Function1 function;

    public FunctionCallback(final Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void call(final Object t) {
        // The function's result is discarded after a check that throws if it is null.
        Intrinsics.checkExpressionValueIsNotNull(function.invoke(t), "invoke(...)");
    }
}
