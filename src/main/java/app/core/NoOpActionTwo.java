/*
 * No-op completion action BcaCardService.getPaymentOptions supplies, so stream completion triggers
 * nothing.
 */
package app.core;

import rx.functions.Action0;

final class NoOpActionTwo
implements Action0 {
    public static final NoOpActionTwo INSTANCE = new NoOpActionTwo();

    NoOpActionTwo() {
    }

    @Override
    public final void call() {
    }
}
