/*
 * Read side of stored location data, combined into one UserLocation.
 */
package app.core;

public interface LocationCache {
    UserLocation getUserLocation();
}
