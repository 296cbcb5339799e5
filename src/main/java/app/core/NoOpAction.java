package app.core;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Completion action that deliberately does nothing; as an Action1 it is the shared do-nothing
 * action, used to drop errors from the profile fetch.
 */
public final class NoOpAction
implements Action0, Action1<Object> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
    }

    @Override
    public final void call() {
    }

    @Override
    public final void call(Object obj) {
    }
}
