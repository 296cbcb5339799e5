/*
 * Rx Func1 that ignores its input and always returns UiState.Empty.INSTANCE, shared through the
 * INSTANCE singleton.
 */
package app.core;

import rx.functions.Func1;

public final class ConstantCallFunction<T, R> implements Func1<T, R> {
    public static final ConstantCallFunction INSTANCE = new ConstantCallFunction();

    public final Object call(Object obj) {
        return UiState.Empty.INSTANCE;
    }

    ConstantCallFunction() {
    }
}
