/*
 * Runs a Kotlin Function1 as an Rx Action1. The result is discarded after a non-null check, and a
 * null return raises an exception from call.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

final class PrivateInvokeAction implements Action1 {
    private final Function1 function;

    PrivateInvokeAction(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object p1) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(p1), "invoke(...)");
    }
}
