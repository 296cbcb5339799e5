/*
 * Adapts a Kotlin one-argument function to an RxJava Action1 by invoking it with each argument and
 * discarding the result.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

public final class ActionConsumerAdapter implements Action1 {
    private final Function1 function;

    public ActionConsumerAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void call(Object obj) {
        this.function.invoke(obj);
    }
}
