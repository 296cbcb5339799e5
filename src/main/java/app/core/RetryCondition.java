package app.core;

/**
 * Decides whether an action should run once more.
 */
public interface RetryCondition {
    boolean shouldRetry();
}
