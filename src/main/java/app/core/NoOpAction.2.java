package app.core;

import rx.functions.Action1;

/**
 * Shared do-nothing action, used to drop errors from the profile fetch.
 */
final class NoOpAction<T> implements Action1<Object> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void call(Object obj) {
    }
}
