/*
 * Lets a Kotlin one-argument function serve as an RxJava Func1: call passes each item to invoke
 * and returns its result.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import rx.functions.Func1;

public final class FunctionAdapter2 implements Func1 {
    private final Function1 function;

    @Override
    public final Object call(Object item) {
        return this.function.invoke(item);
    }

    public FunctionAdapter2(Function1 function) {
        this.function = function;
    }
}
