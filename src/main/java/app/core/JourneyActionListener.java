/*
 * Two no-argument callbacks, one to retry and one to dismiss.
 */
package app.core;

public interface JourneyActionListener {
    void onRetry();

    void onDismiss();
}
