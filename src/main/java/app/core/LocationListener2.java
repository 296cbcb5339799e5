/*
 * Callbacks for a location lookup: found, not available, or back pressed.
 */
package app.core;

public interface LocationListener2 {
    void onBackPress();

    void onLocationFound(UserLocation userLocation);

    void onLocationNotAvailable();
}
