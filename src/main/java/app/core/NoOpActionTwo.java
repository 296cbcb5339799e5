package app.core;

/**
 * Completion action for getPaymentOptions that deliberately does nothing.
 */
final class NoOpActionTwo
implements Action0 {
    public static final NoOpActionTwo INSTANCE = new NoOpActionTwo();

    NoOpActionTwo() {
    }

    @Override
    public final void call() {
    }
}
