/*
 * Dagger factory for the dish-search contract presenter. Each get takes a SearchDishesPresenter
 * from the provider, passes it to the module's provideSearchDishesPresenter and returns what comes
 * back. The module decides the final instance; this class only wires the call and rejects a null
 * result.
 */
package app.core;

import com.obvaria.food.ui.restaurantprofile.RestaurantProfileModule;
import com.obvaria.food.ui.restaurantprofile.SearchDishesContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchDishesPresenterFactory implements Factory {
    private static boolean assertionsDisabled = (!SearchDishesPresenterFactory.class.desiredAssertionStatus());
    private final RestaurantProfileModule module;
    private final Provider<SearchDishesPresenter> provider;

    @Override
    public final Object get() {
        SearchDishesContract.Presenter provideSearchDishesPresenter = this.module.provideSearchDishesPresenter(this.provider.get());
        // A null result from the module is turned into a NullPointerException.
        if (provideSearchDishesPresenter != null) {
            return provideSearchDishesPresenter;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    private SearchDishesPresenterFactory(RestaurantProfileModule restaurantProfileModule, Provider<SearchDishesPresenter> provider) {
        // With assertions enabled, a null module or provider raises AssertionError, checked in
        // that order.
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

    public static Factory<SearchDishesContract.Presenter> create(RestaurantProfileModule restaurantProfileModule, Provider<SearchDishesPresenter> provider) {
        return new SearchDishesPresenterFactory(restaurantProfileModule, provider);
    }
}
