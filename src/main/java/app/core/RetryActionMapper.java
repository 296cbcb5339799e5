/*
 * Maps every input to the shared UiState.Empty.INSTANCE through one singleton mapper.
 */
package app.core;

import rx.functions.Func1;

final class RetryActionMapper<T, R> implements Func1<T, R> {
    public static final RetryActionMapper INSTANCE = new RetryActionMapper();

    @Override
    final public Object call(Object object) {
        return UiState.Empty.INSTANCE;
    }
}
