/*
 * Dagger factory that builds a new LocationStore2 from the application on every get;
 * DaggerLocationComponent also uses it as the LocationPreferences provider. Its private
 * constructor checks for a non-null provider only when assertions are enabled, and create is the
 * public way in.
 */
package app.core;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationStorageFactory implements Factory<LocationStore2> {
    static final boolean $assertionsDisabled;
    private final Provider<Application> applicationProvider;

    @Override
    public final LocationStore2 get() {
        return new LocationStore2(this.applicationProvider.get());
    }

    private LocationStorageFactory(Provider<Application> provider) {
        if ($assertionsDisabled || provider != null) {
            this.applicationProvider = provider;
            return;
        }
        throw new AssertionError();
    }

    static {
        boolean z;
        if (!LocationStorageFactory.class.desiredAssertionStatus()) {
            z = true;
        } else {
            z = false;
        }
        $assertionsDisabled = z;
    }

    public static Factory<LocationStore2> create(Provider<Application> provider) {
        return new LocationStorageFactory(provider);
    }
}
