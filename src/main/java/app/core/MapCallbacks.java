/*
 * Receives user location results through onResult and a completion signal through onDone.
 */
package app.core;

public interface MapCallbacks {
    void onResult(UserLocation result);

    void onDone();
}
