/*
 * Do-nothing Action0 singleton, usable wherever a completion step must be supplied but ignored.
 */
package app.core;

import rx.functions.Action0;

public final class NoOpActionFive
implements Action0 {
    public static final NoOpActionFive INSTANCE = new NoOpActionFive();

    NoOpActionFive() {
    }

    @Override
    public final void call() {
    }
}
