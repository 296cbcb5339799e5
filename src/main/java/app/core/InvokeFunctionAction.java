/*
 * Wraps a Kotlin one-argument function as a package-private RxJava Action1 and runs it on each
 * call.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

final class InvokeFunctionAction implements Action1 {
    private final Function1 function;

    InvokeFunctionAction(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object value) {
        // The return value is dropped once it passes the non-null check; a null result throws.
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(value), "invoke(...)");
    }
}
