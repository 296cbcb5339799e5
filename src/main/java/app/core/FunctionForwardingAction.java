/*
 * Lets a Kotlin Function1 be used where RxJava expects an Action1. Each call invokes the function
 * with the emitted value, checks the result is not null, then drops it.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionForwardingAction implements Action1 {
    private final Function1 function;

    public FunctionForwardingAction(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object obj) {
        Object invoke = this.function.invoke(obj);
        Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
    }
}
