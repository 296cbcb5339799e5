/*
 * Adapts a Kotlin Function1 to an RxJava Action1: call() invokes the function and throws if it
 * returns null, because that result is checked non-null.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

public final class InvokingAction implements Action1 {
    private final Function1 callback;

    public InvokingAction(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void call(Object p0) {
        Intrinsics.checkExpressionValueIsNotNull(this.callback.invoke(p0), "invoke(...)");
    }
}
