package app.core;

import com.obvaria.food.ui.components.DeliveryLocationContract;
import com.obvaria.food.ui.components.FullSizedDeliveryLocationView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter field of FullSizedDeliveryLocationView; a new provider value is fetched
 * per injection.
 */
public final class FullSizedDeliveryLocationViewMembersInjector implements MembersInjector<FullSizedDeliveryLocationView> {
    private final Provider<DeliveryLocationContract.Presenter> presenterProvider;

    private FullSizedDeliveryLocationViewMembersInjector(Provider<DeliveryLocationContract.Presenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<FullSizedDeliveryLocationView> create(Provider<DeliveryLocationContract.Presenter> provider) {
        return new FullSizedDeliveryLocationViewMembersInjector(provider);
    }

    @Override
    public final void injectMembers(FullSizedDeliveryLocationView view) {
        if (view == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        view.presenter = presenterProvider.get();
    }
}
