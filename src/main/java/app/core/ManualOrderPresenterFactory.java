/*
 * Dagger factory for the manual-order contract presenter. Each get takes a ManualOrderPresenter2
 * from the provider, hands it to the module's provideManualOrderPresenter and returns the module's
 * result. The module chooses the final instance; this class only wires the call and rejects a null
 * result.
 */
package app.core;

import com.obvaria.food.ui.restaurantprofile.ManualOrderContract;
import com.obvaria.food.ui.restaurantprofile.RestaurantProfileModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManualOrderPresenterFactory implements Factory {
    private static boolean assertionsDisabled = (!ManualOrderPresenterFactory.class.desiredAssertionStatus());
    private final RestaurantProfileModule module;
    private final Provider<ManualOrderPresenter2> provider;

    @Override
    public final Object get() {
        ManualOrderContract.Presenter provideManualOrderPresenter = this.module.provideManualOrderPresenter(this.provider.get());
        // A null from the module becomes a NullPointerException, because this factory never hands
        // out null.
        if (provideManualOrderPresenter != null) {
            return provideManualOrderPresenter;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    private ManualOrderPresenterFactory(RestaurantProfileModule restaurantProfileModule, Provider<ManualOrderPresenter2> provider) {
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

    public static Factory<ManualOrderContract.Presenter> create(RestaurantProfileModule restaurantProfileModule, Provider<ManualOrderPresenter2> provider) {
        return new ManualOrderPresenterFactory(restaurantProfileModule, provider);
    }
}
