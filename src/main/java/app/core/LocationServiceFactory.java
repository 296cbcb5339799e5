/*
 * Dagger factory for LocationProvider2, which DaggerLocationComponent also exposes as the
 * availability resolver. Each get call builds a new LocationProvider2 from the current
 * application, config and settings values. The constructor is private, so create is the only entry
 * point.
 */
package app.core;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationServiceFactory implements Factory<LocationProvider2> {
    /**
     * True when assertions are off, which turns the constructor's null checks into no-ops, so a
     * null provider fails only later, when get runs.
     */
    static final boolean $assertionsDisabled;
    private final Provider<Application> applicationProvider;
    private final Provider<LocationConfig> configProvider;
    private final Provider<ApiClientManager> settingsProvider;

    @Override
    public final LocationProvider2 get() {
        // The argument order here must match the LocationProvider2 constructor: application, then
        // config, then settings.
        return new LocationProvider2(this.applicationProvider.get(), this.configProvider.get(), this.settingsProvider.get());
    }

    private LocationServiceFactory(Provider<Application> provider, Provider<LocationConfig> provider2, Provider<ApiClientManager> provider3) {
        if ($assertionsDisabled || provider != null) {
            this.applicationProvider = provider;
            if ($assertionsDisabled || provider2 != null) {
                this.configProvider = provider2;
                if ($assertionsDisabled || provider3 != null) {
                    this.settingsProvider = provider3;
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
        if (!LocationServiceFactory.class.desiredAssertionStatus()) {
            z = true;
        } else {
            z = false;
        }
        $assertionsDisabled = z;
    }

    public static Factory<LocationProvider2> create(Provider<Application> provider, Provider<LocationConfig> provider2, Provider<ApiClientManager> provider3) {
        return new LocationServiceFactory(provider, provider2, provider3);
    }
}
