/*
 * Dagger factory for the profile contract presenter. Each get takes a RestaurantProfilePresenter
 * from the provider, passes it through the module's provideProfilePresenter and returns that
 * result. The module chooses what is handed out; this class only wires the call and rejects a null
 * result.
 */
package app.core;

import com.obvaria.food.ui.restaurantprofile.RestaurantProfileContract;
import com.obvaria.food.ui.restaurantprofile.RestaurantProfileModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantProfilePresenterFactory implements Factory {
    private static boolean assertionsDisabled = (!RestaurantProfilePresenterFactory.class.desiredAssertionStatus());
    private final RestaurantProfileModule module;
    private final Provider<RestaurantProfilePresenter> provider;

    @Override
    public final Object get() {
        // The provider is asked on every call, so instance sharing depends on that provider.
        RestaurantProfileContract.Presenter provideRestaurantProfilePresenter = this.module.provideProfilePresenter(this.provider.get());
        // A null from the module becomes a NullPointerException instead of being returned.
        if (provideRestaurantProfilePresenter != null) {
            return provideRestaurantProfilePresenter;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    private RestaurantProfilePresenterFactory(RestaurantProfileModule restaurantProfileModule, Provider<RestaurantProfilePresenter> provider) {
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

    public static Factory<RestaurantProfileContract.Presenter> create(RestaurantProfileModule restaurantProfileModule, Provider<RestaurantProfilePresenter> provider) {
        return new RestaurantProfilePresenterFactory(restaurantProfileModule, provider);
    }
}
