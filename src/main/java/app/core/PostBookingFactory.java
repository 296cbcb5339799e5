/*
 * Creates a BookingCancelDataSource backed by a PostBookingApi from an injected provider, building
 * a new data source each time get is called.
 */
package app.core;

import com.obvaria.food.network.api.PostBookingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostBookingFactory implements Factory<BookingCancelDataSource> {
    private static boolean $assertionsDisabled = (!PostBookingFactory.class.desiredAssertionStatus());
    private final Provider<PostBookingApi> postBookingApi;

    @Override
    public final BookingCancelDataSource get() {
        // The API instance is fetched from the provider per call rather than cached in this
        // factory.
        return new BookingCancelDataSource(this.postBookingApi.get());
    }

    private PostBookingFactory(Provider<PostBookingApi> provider) {
        if ($assertionsDisabled || provider != null) {
            this.postBookingApi = provider;
            return;
        }
        throw new AssertionError();
    }

    public static Factory<BookingCancelDataSource> create(Provider<PostBookingApi> provider) {
        return new PostBookingFactory(provider);
    }
}
