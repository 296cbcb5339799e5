package app.core;

/**
 * Source of location updates as a stream of UserLocation values.
 */
public interface LocationTracker2 {
    Observable3<UserLocation> getLocationFlow();
}
