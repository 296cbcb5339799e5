/*
 * Dagger factory that builds a LocationComponent from five providers. Each get call asks every
 * provider for a value and passes them in the constructor's order, which differs from the field
 * order: cache writer, cache, availability resolver, tracker, config. create is the only way in,
 * and with assertions enabled it rejects a null provider.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationComponentFactory implements Factory<LocationComponent> {
    /**
     * Set once from desiredAssertionStatus; when true, the null checks in the constructor are
     * skipped entirely.
     */
    static final boolean $assertionsDisabled;
    private final Provider<LocationAvailabilityResolver> availabilityResolverProvider;
    private final Provider<LocationCacheWriter> cacheWriterProvider;
    private final Provider<LocationCache> cacheProvider;
    private final Provider<LocationConfig> configProvider;
    private final Provider<LocationTracker2> trackerProvider;

    @Override
    public final LocationComponent get() {
        // Nothing is cached, so two calls to get yield two separate components, each holding
        // whatever the providers return at that moment.
        return new LocationComponent(this.cacheWriterProvider.get(), this.cacheProvider.get(), this.availabilityResolverProvider.get(), this.trackerProvider.get(), this.configProvider.get());
    }

    private LocationComponentFactory(Provider<LocationCacheWriter> provider, Provider<LocationCache> provider2, Provider<LocationAvailabilityResolver> provider3, Provider<LocationTracker2> provider4, Provider<LocationConfig> provider5) {
        // The nested checks run in argument order, so the first null provider throws
        // AssertionError before later fields are assigned; for example, provider3 throws when the
        // first two are set.
        if ($assertionsDisabled || provider != null) {
            this.cacheWriterProvider = provider;
            if ($assertionsDisabled || provider2 != null) {
                this.cacheProvider = provider2;
                if ($assertionsDisabled || provider3 != null) {
                    this.availabilityResolverProvider = provider3;
                    if ($assertionsDisabled || provider4 != null) {
                        this.trackerProvider = provider4;
                        if ($assertionsDisabled || provider5 != null) {
                            this.configProvider = provider5;
                            return;
                        }
                        throw new AssertionError();
                    }
                    throw new AssertionError();
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    static {
        boolean z;
        if (!LocationComponentFactory.class.desiredAssertionStatus()) {
            z = true;
        } else {
            z = false;
        }
        $assertionsDisabled = z;
    }

    public static Factory<LocationComponent> create(Provider<LocationCacheWriter> provider, Provider<LocationCache> provider2, Provider<LocationAvailabilityResolver> provider3, Provider<LocationTracker2> provider4, Provider<LocationConfig> provider5) {
        return new LocationComponentFactory(provider, provider2, provider3, provider4, provider5);
    }
}
