/*
 * Dagger factory for OrderDetailsTracker. It holds an EventTracker provider and a SessionCache
 * provider, and get builds a new tracker from their current values.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<OrderDetailsTracker> {
    private static final /* synthetic */ boolean assertionsDisabled = (!ApiServiceFactory.class.desiredAssertionStatus());
    private final Provider<SessionCache> secondProvider;
    private final Provider<EventTracker> firstProvider;

    /**
     * The EventTracker provider comes first, matching the OrderDetailsTracker constructor. With
     * assertions enabled, a null provider fails with AssertionError.
     */
    private ApiServiceFactory(Provider<EventTracker> firstProvider, Provider<SessionCache> secondProvider) {
        if (assertionsDisabled || firstProvider != null) {
            this.firstProvider = firstProvider;
            if (assertionsDisabled || secondProvider != null) {
                this.secondProvider = secondProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    @Override
    public OrderDetailsTracker get() {
        // Both providers are queried on every call, so each tracker gets whatever instances they
        // return at that moment.
        return new OrderDetailsTracker((EventTracker)this.firstProvider.get(), (SessionCache)this.secondProvider.get());
    }

    public static Factory<OrderDetailsTracker> create(Provider<EventTracker> firstProvider, Provider<SessionCache> secondProvider) {
        return new ApiServiceFactory(firstProvider, secondProvider);
    }
}
