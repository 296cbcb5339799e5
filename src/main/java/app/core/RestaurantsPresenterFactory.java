/*
 * Supplies the RestaurantsPresentationContract.Presenter on each get() call by passing a
 * RestaurantsPresenter from dependencyProvider to RestaurantsModule.providePresenter. The module
 * must return a non-null presenter. The factory is built through create.
 */
package app.core;

import com.obvaria.food.ui.restaurants.RestaurantsModule;
import com.obvaria.food.ui.restaurants.RestaurantsPresentationContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantsPresenterFactory implements Factory {
    /**
     * True when the class runs without assertions, letting a null module or provider through the
     * constructor.
     */
    private static boolean assertionsDisabled = !RestaurantsPresenterFactory.class.desiredAssertionStatus();
    private final RestaurantsModule module;
    private final Provider<RestaurantsPresenter> dependencyProvider;

    @Override
    public final Object get() {
        RestaurantsPresentationContract.Presenter presenter = this.module.providePresenter(this.dependencyProvider.get());
        if (presenter != null) {
            return presenter;
        }
        // A null from providePresenter fails here with NullPointerException instead of reaching
        // the caller.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    private RestaurantsPresenterFactory(RestaurantsModule module, Provider<RestaurantsPresenter> dependencyProvider) {
        // Assertions on: the module is checked before dependencyProvider, and the first null
        // raises AssertionError.
        if (assertionsDisabled || module != null) {
            this.module = module;
            if (assertionsDisabled || dependencyProvider != null) {
                this.dependencyProvider = dependencyProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static Factory<RestaurantsPresentationContract.Presenter> create(RestaurantsModule module, Provider<RestaurantsPresenter> dependencyProvider) {
        return new RestaurantsPresenterFactory(module, dependencyProvider);
    }
}
