package app.core;

import kotlin.jvm.functions.Function1;
import rx.functions.Func1;

/**
 * helper for converting kotlin lambdas to rx functions
 *
 * @param <T> param type
 * @param <R> return type
 */
public final class FunctionAdapter<T, R> implements Func1<T, R> {
    /**
     * Holds the Kotlin function; a null function makes call throw.
     */
    private final Function1 function;

    public FunctionAdapter(Function1 function1) {
        this.function = function1;
    }

    /**
     * The result is an unchecked cast, so a wrong R shows up later at the caller.
     */
    public final R call(T p0) {
        return (R) this.function.invoke(p0);
    }
}
