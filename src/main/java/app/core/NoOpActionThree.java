/*
 * No-op completion action passed to subscribe by BcaCardService.makeCardDefault, so stream
 * completion is ignored.
 */
package app.core;

import rx.functions.Action0;

final class NoOpActionThree
implements Action0 {
    public static final NoOpActionThree INSTANCE = new NoOpActionThree();

    NoOpActionThree() {
    }

    @Override
    public final void call() {
    }
}
