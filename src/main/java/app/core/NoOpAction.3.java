/*
 * Rx action that ignores every value it receives; one shared instance is enough.
 */
package app.core;

import rx.functions.Action1;

final class NoOpAction<T> implements Action1 {

    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void call(Object t) {

    }
}
