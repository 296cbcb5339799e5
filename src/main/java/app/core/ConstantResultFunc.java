/*
 * An Rx Func1 that ignores its input and returns EventResult.Default.INSTANCE, cast unchecked to
 * the caller's R.
 */
package app.core;

import rx.functions.Func1;

public final class ConstantResultFunc<T, R> implements Func1<T, R> {
    public static final ConstantResultFunc INSTANCE = new ConstantResultFunc();

    ConstantResultFunc() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public final R call(T obj) {
        return (R) EventResult.Default.INSTANCE;
    }
}
