package app.core;

import rx.functions.Action0;

/**
 * Completion action that deliberately does nothing.
 */
public final class NoOpAction
implements Action0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
    }

    @Override
    public final void call() {
    }
}
