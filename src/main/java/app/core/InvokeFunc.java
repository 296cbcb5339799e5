/*
 * Adapts a Kotlin one-argument function to an Rx Func1 and returns its result unchanged, null
 * included.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import rx.functions.Func1;

final class InvokeFunc implements Func1 {
    private final Function1 function;

    InvokeFunc(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object call(Object p1) {
        return this.function.invoke(p1);
    }
}
