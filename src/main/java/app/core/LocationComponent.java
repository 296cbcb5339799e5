/*
 * Bundles four location collaborators behind LocationComponentApi, so callers get the cache, cache
 * writer, availability resolver and tracker from one object. All five constructor arguments are
 * checked for null before any field is set, so a constructed component never holds a missing
 * collaborator. DaggerLocationComponent builds it through LocationComponentFactory.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class LocationComponent implements LocationComponentApi {
    public static final Companion DEFAULT = new Companion((byte) 0);
    private final LocationCacheWriter cacheWriter;
    private final LocationCache cache;
    private final LocationAvailabilityResolver availabilityResolver;
    private final LocationTracker2 tracker;
    private final LocationConfig config;

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    @Inject
    public LocationComponent(LocationCacheWriter locationCacheWriter, LocationCache locationCache, LocationAvailabilityResolver locationAvailabilityResolver, LocationTracker2 locationTracker, LocationConfig locationConfig) {
        Intrinsics.checkParameterIsNotNull(locationCacheWriter, "locationCacheWriter");
        Intrinsics.checkParameterIsNotNull(locationCache, "locationCache");
        Intrinsics.checkParameterIsNotNull(locationAvailabilityResolver, "locationAvailabilityResolver");
        Intrinsics.checkParameterIsNotNull(locationTracker, "locationTracker");
        Intrinsics.checkParameterIsNotNull(locationConfig, "locationConfig");
        // When built by DaggerLocationComponent, cacheWriter and cache both come from the
        // LocationStore factory but are separate instances, because that factory constructs a new
        // store on each get.
        this.cacheWriter = locationCacheWriter;
        this.cache = locationCache;
        this.availabilityResolver = locationAvailabilityResolver;
        this.tracker = locationTracker;
        this.config = locationConfig;
    }

    @Override
    public final LocationCacheWriter getCacheWriter() {
        return this.cacheWriter;
    }

    @Override
    public final LocationCache getCache() {
        return this.cache;
    }

    @Override
    public final LocationAvailabilityResolver getAvailabilityResolver() {
        return this.availabilityResolver;
    }

    @Override
    public final LocationTracker2 getTracker() {
        return this.tracker;
    }
}
