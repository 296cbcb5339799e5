/*
 * Supplies BookingAnalyticsService.StoreConfig instances, each built from the current values of
 * four providers. Two fields have names that do not match their types: apiProvider holds the
 * FeatureConfig source, and contextProvider holds the FoodExperiments source.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ControllerFactory implements Factory<BookingAnalyticsService.StoreConfig> {
    private final Provider<EventBus> eventBus;

    private final Provider<FeatureConfig> apiProvider;

    private final Provider<CartService> repositoryProvider;

    private final Provider<FoodExperiments> contextProvider;

    /**
     * The parameter order (event bus, CartService, FeatureConfig, FoodExperiments) differs from
     * the field declaration order, so callers must follow this signature.
     */
    private ControllerFactory(Provider<EventBus> eventBusProvider, Provider<CartService> repositoryProvider, Provider<FeatureConfig> apiProvider, Provider<FoodExperiments> configProvider) {
        assert eventBusProvider != null;
        this.eventBus = eventBusProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert configProvider != null;
        // configProvider is stored in the field named contextProvider.
        this.contextProvider = configProvider;
    }

    public static Factory<BookingAnalyticsService.StoreConfig> create(Provider<EventBus> eventBusProvider, Provider<CartService> repositoryProvider, Provider<FeatureConfig> apiProvider, Provider<FoodExperiments> configProvider) {
        return new ControllerFactory(eventBusProvider, repositoryProvider, apiProvider, configProvider);
    }

    @Override
    public final BookingAnalyticsService.StoreConfig get() {
        // StoreConfig receives its arguments in the order event bus, CartService, FeatureConfig,
        // FoodExperiments. Each call reads every provider again and returns a new instance.
        return new BookingAnalyticsService.StoreConfig(this.eventBus.get(), this.repositoryProvider.get(), this.apiProvider.get(), this.contextProvider.get());
    }
}
