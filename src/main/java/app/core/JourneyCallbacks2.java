/*
 * Start and stop lifecycle hooks for a journey component.
 */
package app.core;

public interface JourneyCallbacks2 {

    void onStart();

    void onStop();
}
