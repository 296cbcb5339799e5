/*
 * Dagger members injector for RestaurantDetailsView. It fills the poiWorkflow and localConfig
 * fields from the two providers passed to the static create method.
 */
package app.core;

import com.obvaria.food.ui.restaurant.RestaurantDetailsView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestaurantDetailsInjector implements MembersInjector<RestaurantDetailsView> {

    @Override
    public final void injectMembers(RestaurantDetailsView instance) {
        // A null target is rejected before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get() is called on every injection, so whether instances are shared depends on how
            // each provider is scoped.
            instance.poiWorkflow = poiWorkflowProvider.get();
            instance.localConfig = localConfigProvider.get();
        }
    }

    private RestaurantDetailsInjector(Provider<DestinationLocationController> poiWorkflowProvider, Provider<LocalConfig> localConfigProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider fails
        // later, at injection.
        assert poiWorkflowProvider != null;
        this.poiWorkflowProvider = poiWorkflowProvider;
        assert localConfigProvider != null;
        this.localConfigProvider = localConfigProvider;
    }

    public static MembersInjector<RestaurantDetailsView> create(Provider<DestinationLocationController> poiWorkflowProvider, Provider<LocalConfig> localConfigProvider) {
        return new RestaurantDetailsInjector(poiWorkflowProvider, localConfigProvider);
    }

    private final Provider<DestinationLocationController> poiWorkflowProvider;
    private final Provider<LocalConfig> localConfigProvider;
}
