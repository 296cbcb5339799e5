/*
 * Dagger factory for a DeliveryLocationContract.Presenter. Each get() pulls a DestinationPresenter
 * from the provider and returns what the module's asDeliveryLocationPresenter makes of it.
 */
package app.core;

import com.obvaria.food.ui.checkout.CheckOutModule;
import com.obvaria.food.ui.components.DeliveryLocationContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryLocationFactory implements Factory {
    /**
     * True when assertions are disabled for this class, which turns the constructor's null checks
     * off.
     */
    private static boolean assertionsDisabled = !DeliveryLocationFactory.class.desiredAssertionStatus();
    private final CheckOutModule module;
    private final Provider<DestinationPresenter> provider;

    @Override
    public final Object get() {
        DeliveryLocationContract.Presenter deliveryLocationPresenter = this.module.asDeliveryLocationPresenter(this.provider.get());
        // A null from the module is rejected here rather than handed on.
        if (deliveryLocationPresenter == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return deliveryLocationPresenter;
    }

    private DeliveryLocationFactory(CheckOutModule checkOutModule, Provider<DestinationPresenter> provider) {
        if (!assertionsDisabled) {
            if (checkOutModule == null) {
                throw new AssertionError();
            }
        }
        this.module = checkOutModule;
        if (!assertionsDisabled) {
            if (provider == null) {
                throw new AssertionError();
            }
        }
        this.provider = provider;
    }

    /**
     * The only way to build one, since the constructor is private.
     */
    public static Factory<DeliveryLocationContract.Presenter> create(CheckOutModule checkOutModule, Provider<DestinationPresenter> provider) {
        return new DeliveryLocationFactory(checkOutModule, provider);
    }
}
