/*
 * Dagger factory for LocationTracker, which DaggerLocationComponent also exposes as
 * LocationTracker2. Each get call builds a new tracker from the application, the availability
 * resolver and the cache writer, in that order. The private constructor checks providers for null
 * only when assertions are enabled, throwing AssertionError at the first missing one.
 */
package app.core;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationTrackerFactory implements Factory<LocationTracker> {
    /**
     * True when assertions are off; a null provider is then stored as is and fails only when get
     * runs.
     */
    static final boolean $assertionsDisabled;
    private final Provider<LocationAvailabilityResolver> availabilityResolverProvider;
    private final Provider<LocationCacheWriter> cacheWriterProvider;
    private final Provider<Application> applicationProvider;

    @Override
    public final LocationTracker get() {
        return new LocationTracker(this.applicationProvider.get(), this.availabilityResolverProvider.get(), this.cacheWriterProvider.get());
    }

    private LocationTrackerFactory(Provider<Application> provider, Provider<LocationAvailabilityResolver> provider2, Provider<LocationCacheWriter> provider3) {
        if ($assertionsDisabled || provider != null) {
            this.applicationProvider = provider;
            if ($assertionsDisabled || provider2 != null) {
                this.availabilityResolverProvider = provider2;
                if ($assertionsDisabled || provider3 != null) {
                    this.cacheWriterProvider = provider3;
                    return;
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    static {
        boolean z;
        if (!LocationTrackerFactory.class.desiredAssertionStatus()) {
            z = true;
        } else {
            z = false;
        }
        $assertionsDisabled = z;
    }

    public static Factory<LocationTracker> create(Provider<Application> provider, Provider<LocationAvailabilityResolver> provider2, Provider<LocationCacheWriter> provider3) {
        return new LocationTrackerFactory(provider, provider2, provider3);
    }
}
