/*
 * Adapts a Kotlin one-argument function to an Rx Func1 by passing each call's argument to it and
 * returning its result.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import rx.functions.Func1;

public final class FunctionCallAdapter implements Func1 {
    private final Function1 function;

    public FunctionCallAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Object call(Object obj) {
        return this.function.invoke(obj);
    }
}
