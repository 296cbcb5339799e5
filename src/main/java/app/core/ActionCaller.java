/*
 * Adapts a Kotlin one-argument function to an RxJava Action1: each call passes its argument to the
 * function and fails if the function returns null.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

public final class ActionCaller implements Action1 {
    private final Function1 function;

    public ActionCaller(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object obj) {
        Intrinsics.checkNotNullExpressionValue(function.invoke(obj), "invoke(...)");
    }
}
