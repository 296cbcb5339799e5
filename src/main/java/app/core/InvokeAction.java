/*
 * Adapts a Kotlin one-argument function to an RxJava Action1 so it can be used where an action
 * callback is expected.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

public final class InvokeAction implements Action1 {
    private final Function1 function;

    public InvokeAction(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object value) {
        // The function's result is thrown away, but only after a non-null check, so a null return
        // throws.
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(value), "invoke(...)");
    }
}
