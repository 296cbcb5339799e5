/*
 * Adapts a Kotlin Function1 to an RxJava 1 Action1 by invoking it and discarding the result.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

final class InvokeAction4 implements Action1 {
    private final Function1 function;

    InvokeAction4(Function1 function) {
        this.function = function;
    }

    public final void call(Object p1) {
        // Kotlin's null check throws IllegalStateException if the function returns null.
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(p1), "invoke(...)");
    }
}
