/*
 * No-op completion action that setDefaultPaymentOption2 in BcaCardService passes to subscribe.
 */
package app.core;

import rx.functions.Action0;

final class NoOpActionFour
implements Action0 {
    public static final NoOpActionFour INSTANCE = new NoOpActionFour();

    NoOpActionFour() {
    }

    @Override
    public final void call() {
    }
}
