/*
 * Dagger factory that builds a new BookingAnalyticsService from an EventBus and a PayLaterStore on
 * every get() call; nothing is cached between calls.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EventBusServiceFactory implements Factory {
    /**
     * Evaluated once when the class loads; when true, the constructor's null checks are skipped.
     */
    private static boolean assertionsDisabled = !EventBusServiceFactory.class.desiredAssertionStatus();
    private final Provider<EventBus> eventBusProvider;
    private final Provider<RideEstimateView.PayLaterStore> listenerProvider;
    private final Provider<FoodPreference> repositoryProvider;

    @Override
    public final Object get() {
        // Each provider is resolved at get() time, so dependencies are fetched lazily and in this
        // argument order.
        // The preference provider is kept for the component's wiring.
        return new BookingAnalyticsService(this.eventBusProvider.get(), this.listenerProvider.get());
    }

    /**
     * Private, so instances come only from create(); each provider is checked for null only when
     * assertions are enabled.
     */
    private EventBusServiceFactory(Provider<EventBus> provider, Provider<RideEstimateView.PayLaterStore> provider2, Provider<FoodPreference> provider3) {
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.eventBusProvider = provider;
        if (!assertionsDisabled && provider2 == null) {
            throw new AssertionError();
        }
        this.listenerProvider = provider2;
        if (!assertionsDisabled && provider3 == null) {
            throw new AssertionError();
        }
        this.repositoryProvider = provider3;
    }

    /**
     * Returns a new factory on each call.
     */
    public static Factory<BookingAnalyticsService> create(Provider<EventBus> provider, Provider<RideEstimateView.PayLaterStore> provider2, Provider<FoodPreference> provider3) {
        return new EventBusServiceFactory(provider, provider2, provider3);
    }
}
