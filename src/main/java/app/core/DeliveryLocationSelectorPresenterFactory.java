/*
 * Dagger factory for the delivery-location selector presenter. create stores a module and a
 * provider. Each get call takes a presenter from the provider, hands it to the module, and returns
 * what the module gives back as the selector contract type.
 */
package app.core;

import com.obvaria.food.ui.checkout.CheckOutModule;
import com.obvaria.food.ui.components.destinationLocation.DeliveryLocationSelectorContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryLocationSelectorPresenterFactory implements Factory {
    /**
     * True when this class runs with assertions off, so the constructor's null checks only run
     * when assertions are enabled.
     */
    private static boolean assertionsDisabled = !DeliveryLocationSelectorPresenterFactory.class.desiredAssertionStatus();
    private final CheckOutModule module;
    private final Provider<DestinationLocationPresenter> provider;

    private DeliveryLocationSelectorPresenterFactory(CheckOutModule module2, Provider<DestinationLocationPresenter> provider2) {
        if (!assertionsDisabled && module2 == null) {
            throw new AssertionError();
        }
        this.module = module2;
        if (!assertionsDisabled && provider2 == null) {
            throw new AssertionError();
        }
        this.provider = provider2;
    }

    public static Factory<DeliveryLocationSelectorContract.DeliveryLocationSelectorPresenter> create(CheckOutModule module2, Provider<DestinationLocationPresenter> provider2) {
        return new DeliveryLocationSelectorPresenterFactory(module2, provider2);
    }

    @Override
    public final Object get() {
        DeliveryLocationSelectorContract.DeliveryLocationSelectorPresenter presenter = this.module.asDeliveryLocationSelectorPresenter(this.provider.get());
        // A null from the module becomes an immediate NullPointerException, so a null presenter is
        // never handed to the injection site.
        if (presenter == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return presenter;
    }
}
