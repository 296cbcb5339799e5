/*
 * Adapts a Kotlin one-argument function to an Rx Action1 for use within this package.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

final class InvokeCallback implements Action1 {
    private final Function1 action;

    InvokeCallback(final Function1 function1) {
        this.action = function1;
    }

    @Override
    public final void call(final Object t) {
        // The function runs on every emitted value; its result is only checked for null, which
        // throws, and then dropped.
        Object result = this.action.invoke(t);

        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }
}
