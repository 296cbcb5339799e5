/*
 * Dagger members injector that fills a RestaurantDetailsPage's presenter field from its provider
 * on each injectMembers call. Instances come only from create.
 */
package app.core;

import com.obvaria.food.ui.restaurantprofile.RestaurantDetailsContract;
import com.obvaria.food.ui.restaurantprofile.RestaurantDetailsPage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestaurantDetailsPageMembersInjector implements MembersInjector {
    private static boolean assertionsDisabled = (!RestaurantDetailsPageMembersInjector.class.desiredAssertionStatus());
    private final Provider<RestaurantDetailsContract.Presenter> presenterProvider;

    @Override
    public final void injectMembers(Object obj) {
        RestaurantDetailsPage restaurantDetailsPage = (RestaurantDetailsPage) obj;
        // A null target raises NullPointerException; an argument that is not a
        // RestaurantDetailsPage fails first, at the cast, with ClassCastException.
        if (restaurantDetailsPage != null) {
            // Each injection overwrites the field with whatever the provider returns at that
            // moment.
            restaurantDetailsPage.presenter = this.presenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    private RestaurantDetailsPageMembersInjector(Provider<RestaurantDetailsContract.Presenter> provider) {
        // With assertions enabled, a null provider raises AssertionError.
        if (assertionsDisabled || provider != null) {
            this.presenterProvider = provider;
            return;
        }
        throw new AssertionError();
    }

    public static MembersInjector<RestaurantDetailsPage> create(Provider<RestaurantDetailsContract.Presenter> provider) {
        return new RestaurantDetailsPageMembersInjector(provider);
    }
}
