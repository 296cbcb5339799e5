/*
 * Lets callers register and unregister listeners for journey responses.
 */
package app.core;

public interface JourneyListenerRegistry {
    void addListener(JourneyResponseCallback callback);
    void removeListener(JourneyResponseCallback callback);
}
