/*
 * Read-only access to the location cache, writer, resolver and tracker.
 */
package app.core;

public interface LocationComponentApi {
    LocationAvailabilityResolver getAvailabilityResolver();

    LocationCacheWriter getCacheWriter();

    LocationCache getCache();

    LocationTracker2 getTracker();
}
