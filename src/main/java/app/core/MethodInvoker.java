/*
 * Adapts a Kotlin one-argument function to an RxJava Action1: each call applies the function to
 * the emitted value and throws if it returns null.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

public final class MethodInvoker implements Action1 {
    @Override
    public final void call(Object obj) {
        Object invoke = method.invoke(obj);
        Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
    }

    private final Function1 method;

    public MethodInvoker(Function1 method) {
        super();
        this.method = method;
    }
}
