/*
 * Fills a RestaurantsActivity's router and presenter fields from two providers and fetches a value
 * from each provider on every injectMembers call. A null activity gets a NullPointerException
 * before either field is touched. The injector is built only by create.
 */
package app.core;

import com.obvaria.food.ui.restaurants.RestaurantsActivity;
import com.obvaria.food.ui.restaurants.RestaurantsPresentationContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestaurantsActivityMembersInjector implements MembersInjector {
    /**
     * When assertions are off, this is true and both constructor null checks are bypassed.
     */
    private static boolean assertionsDisabled = !RestaurantsActivityMembersInjector.class.desiredAssertionStatus();
    private final Provider<FoodRouter> routerProvider;
    private final Provider<RestaurantsPresentationContract.Presenter> presenterProvider;

    @Override
    public final void injectMembers(Object instance) {
        RestaurantsActivity restaurantsActivity = (RestaurantsActivity) instance;
        if (restaurantsActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The router is assigned before the presenter, so if the presenter provider throws, the
        // router field is already set.
        restaurantsActivity.router = this.routerProvider.get();
        restaurantsActivity.presenter = this.presenterProvider.get();
    }

    private RestaurantsActivityMembersInjector(Provider<FoodRouter> routerProvider, Provider<RestaurantsPresentationContract.Presenter> presenterProvider) {
        // With assertions on, routerProvider is checked first; if both are null, the
        // AssertionError arises from the router check.
        if (assertionsDisabled || routerProvider != null) {
            this.routerProvider = routerProvider;
            if (assertionsDisabled || presenterProvider != null) {
                this.presenterProvider = presenterProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static MembersInjector<RestaurantsActivity> create(Provider<FoodRouter> routerProvider, Provider<RestaurantsPresentationContract.Presenter> presenterProvider) {
        return new RestaurantsActivityMembersInjector(routerProvider, presenterProvider);
    }
}
