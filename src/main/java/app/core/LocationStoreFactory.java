/*
 * Dagger factory that builds a new LocationStore over the current LocationPreferences on each get.
 * DaggerLocationComponent shares it as both the cache provider and the cache writer provider, so
 * those two views each get their own LocationStore instance.
 */
package app.core;

import rx.Single;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationStoreFactory implements Factory<LocationStore> {
    static final boolean $assertionsDisabled;
    private final Provider<LocationPreferences> preferencesProvider;

    @Override
    public final LocationStore get() {
        return new LocationStore(this.preferencesProvider.get());
    }

    private LocationStoreFactory(Provider<LocationPreferences> provider) {
        if ($assertionsDisabled || provider != null) {
            this.preferencesProvider = provider;
            return;
        }
        throw new AssertionError();
    }

    static {
        boolean z;
        if (!LocationStoreFactory.class.desiredAssertionStatus()) {
            z = true;
        } else {
            z = false;
        }
        $assertionsDisabled = z;
    }

    public static Factory<LocationStore> create(Provider<LocationPreferences> provider) {
        return new LocationStoreFactory(provider);
    }
}
