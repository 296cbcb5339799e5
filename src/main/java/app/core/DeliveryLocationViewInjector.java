/*
 * Dagger members injector that sets a CompactDeliveryLocationView's presenter field from a
 * DeliveryLocationContract.Presenter provider. It is built only through create(), and a null
 * target view is refused with a NullPointerException rather than skipped.
 */
package app.core;

import com.obvaria.food.ui.components.CompactDeliveryLocationView;
import com.obvaria.food.ui.components.DeliveryLocationContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryLocationViewInjector implements MembersInjector {
    private static boolean assertionsDisabled = !DeliveryLocationViewInjector.class.desiredAssertionStatus();
    private final Provider<DeliveryLocationContract.Presenter> presenterProvider;

    private DeliveryLocationViewInjector(Provider<DeliveryLocationContract.Presenter> provider) {
        // This check is enforced only when assertions are enabled for this class.
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.presenterProvider = provider;
    }

    public final void injectMembers(Object obj) {
        CompactDeliveryLocationView compactDeliveryLocationView = (CompactDeliveryLocationView) obj;
        if (compactDeliveryLocationView != null) {
            // The provider is called on every injection, so whether views share one presenter
            // depends on the provider's scope, not on this class.
            compactDeliveryLocationView.presenter = this.presenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    public static MembersInjector<CompactDeliveryLocationView> create(Provider<DeliveryLocationContract.Presenter> provider) {
        return new DeliveryLocationViewInjector(provider);
    }
}
