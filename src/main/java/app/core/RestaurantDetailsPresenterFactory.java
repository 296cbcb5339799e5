/*
 * Dagger factory for the details contract presenter. Each get obtains a RestaurantDetailsPresenter
 * from the provider, passes it through the module's provideDetailsPresenter and returns what the
 * module gives back. The module decides the final instance.
 */
package app.core;

import com.obvaria.food.ui.restaurantprofile.RestaurantDetailsContract;
import com.obvaria.food.ui.restaurantprofile.RestaurantProfileModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantDetailsPresenterFactory implements Factory {
    private static boolean assertionsDisabled = (!RestaurantDetailsPresenterFactory.class.desiredAssertionStatus());
    private final RestaurantProfileModule module;
    private final Provider<RestaurantDetailsPresenter> provider;

    @Override
    public final Object get() {
        // The provider is asked on every call, so whether instances are shared depends on the
        // provider, not on this factory.
        RestaurantDetailsContract.Presenter provideRestaurantDetailsPresenter = this.module.provideDetailsPresenter(this.provider.get());
        // A null from the module is turned into a NullPointerException instead of being returned.
        if (provideRestaurantDetailsPresenter != null) {
            return provideRestaurantDetailsPresenter;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    private RestaurantDetailsPresenterFactory(RestaurantProfileModule restaurantProfileModule, Provider<RestaurantDetailsPresenter> provider) {
        // With assertions enabled, a null module or provider raises AssertionError, and the module
        // is checked first.
        if (assertionsDisabled || restaurantProfileModule != null) {
            this.module = restaurantProfileModule;
            if (assertionsDisabled || provider != null) {
                this.provider = provider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static Factory<RestaurantDetailsContract.Presenter> create(RestaurantProfileModule restaurantProfileModule, Provider<RestaurantDetailsPresenter> provider) {
        return new RestaurantDetailsPresenterFactory(restaurantProfileModule, provider);
    }
}
