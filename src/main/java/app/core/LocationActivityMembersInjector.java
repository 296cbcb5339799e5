/*
 * Dagger members injector that fills locationCache and appSessionStoreService on a
 * LocationAwareBaseActivity, calling each Provider's get() on every injection. Instances come only
 * from create, which hands both providers to the private constructor.
 */
package app.core;

import com.obvaria.app.locationpicker.LocationAwareBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationActivityMembersInjector implements MembersInjector<LocationAwareBaseActivity> {
    /**
     * The constructor's null checks on the providers run only when assertions are enabled for this
     * class.
     */
    private static boolean assertionsDisabled = !LocationActivityMembersInjector.class.desiredAssertionStatus();
    private final Provider<SessionStore> appSessionStoreServiceProvider;
    private final Provider<LocationCache> locationCacheProvider;

    @Override
    public final void injectMembers(LocationAwareBaseActivity locationAwareBaseActivity) {
        // A null target throws before any provider is asked for a value.
        if (locationAwareBaseActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        locationAwareBaseActivity.locationCache = locationCacheProvider.get();
        locationAwareBaseActivity.appSessionStoreService = appSessionStoreServiceProvider.get();
    }

    /**
     * Parameter order is location cache first, then session store, the reverse of the field
     * declarations; create keeps this same order.
     */
    private LocationActivityMembersInjector(Provider<LocationCache> provider, Provider<SessionStore> provider2) {
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.locationCacheProvider = provider;
        if (!assertionsDisabled && provider2 == null) {
            throw new AssertionError();
        }
        this.appSessionStoreServiceProvider = provider2;
    }

    public static MembersInjector<LocationAwareBaseActivity> create(Provider<LocationCache> provider, Provider<SessionStore> provider2) {
        return new LocationActivityMembersInjector(provider, provider2);
    }
}
