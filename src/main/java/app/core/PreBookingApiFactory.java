/*
 * A Dagger Factory that builds a new PreBookingRepository around a freshly provided PreBookingApi
 * on each get(); instances come only from create().
 */
package app.core;

import com.obvaria.food.network.api.PreBookingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreBookingApiFactory implements Factory<PreBookingRepository> {
    private final Provider<PreBookingApi> apiProvider;

    private PreBookingApiFactory(Provider<PreBookingApi> provider) {
        // Checked only when JVM assertions are enabled.
        assert provider != null;
        this.apiProvider = provider;
    }

    @Override
    public final PreBookingRepository get() {
        return new PreBookingRepository(this.apiProvider.get());
    }

    public static Factory<PreBookingRepository> create(Provider<PreBookingApi> provider) {
        return new PreBookingApiFactory(provider);
    }
}
