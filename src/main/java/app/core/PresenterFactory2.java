/*
 * Supplies BookingAnalyticsService.StoreHelper instances for injection. Each get() reads the event
 * bus, CartService and LanguageResolver providers afresh, so every call yields a new StoreHelper.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PresenterFactory2 implements Factory<BookingAnalyticsService.StoreHelper> {
    private final Provider<EventBus> eventBus;

    private final Provider<CartService> repositoryProvider;

    /**
     * Named apiProvider, but it holds the LanguageResolver source.
     */
    private final Provider<LanguageResolver> apiProvider;

    /**
     * The asserts guard against null providers only when assertions are enabled; otherwise a null
     * provider fails at the first get().
     */
    private PresenterFactory2(Provider<EventBus> eventBusProvider, Provider<CartService> repositoryProvider, Provider<LanguageResolver> apiProvider) {
        assert eventBusProvider != null;
        this.eventBus = eventBusProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static Factory<BookingAnalyticsService.StoreHelper> create(Provider<EventBus> eventBusProvider, Provider<CartService> repositoryProvider, Provider<LanguageResolver> apiProvider) {
        return new PresenterFactory2(eventBusProvider, repositoryProvider, apiProvider);
    }

    @Override
    public final BookingAnalyticsService.StoreHelper get() {
        // Arguments follow the StoreHelper constructor order: event bus, CartService,
        // LanguageResolver.
        return new BookingAnalyticsService.StoreHelper(this.eventBus.get(), this.repositoryProvider.get(), this.apiProvider.get());
    }
}
