package app.core;

import rx.functions.Action1;

/**
 * Shared stateless action that logs any emitted Throwable.
 */
public final class ErrorLogger<T> implements Action1 {
    public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    ErrorLogger() {
    }

    @Override
    public final void call(Object it) {
        Logger.error((Throwable) it);
    }
}
