/*
 * Data-free user action; the private constructor makes INSTANCE its only value.
 */
package app.core;

public final class RetryAction implements UserAction {
    public static final RetryAction INSTANCE = new RetryAction();

    private RetryAction() {
    }
}
