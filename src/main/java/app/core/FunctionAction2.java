/*
 * Adapts a Kotlin Function1 to an RxJava Action1. call invokes the function on the emitted item
 * and throws if the function returns null.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionAction2 implements Action1 {
    private final Function1 function;

    public FunctionAction2(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object obj) {
        Intrinsics.checkNotNullExpressionValue(function.invoke(obj), "invoke(...)");
    }
}
