/*
 * A Dagger factory that builds a new SubscriptionRepository on each get, passing a SubscriptionApi
 * and a FeatureConfig taken from their providers.
 */
package app.core;

import com.obvaria.food.network.api.SubscriptionApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionViewModelFactory implements Factory {
    private static boolean assertionDisabled = !SubscriptionViewModelFactory.class.desiredAssertionStatus();
    private final Provider<FeatureConfig> dependencyProvider;
    private final Provider<SubscriptionApi> subscriptionApiProvider;

    @Override
    public final Object get() {
        // The repository takes the API first and the config second; both providers are called on
        // every get.
        return new SubscriptionRepository(this.subscriptionApiProvider.get(), this.dependencyProvider.get());
    }

    private SubscriptionViewModelFactory(Provider<SubscriptionApi> subscriptionApiProvider, Provider<FeatureConfig> dependencyProvider) {
        // These checks run only with assertions enabled, so without them a null provider is stored
        // and fails on the first get.
        if (!assertionDisabled && subscriptionApiProvider == null) {
            throw new AssertionError();
        }
        this.subscriptionApiProvider = subscriptionApiProvider;
        if (!assertionDisabled && dependencyProvider == null) {
            throw new AssertionError();
        }
        this.dependencyProvider = dependencyProvider;
    }

    public static Factory<SubscriptionRepository> create(Provider<SubscriptionApi> subscriptionApiProvider, Provider<FeatureConfig> dependencyProvider) {
        return new SubscriptionViewModelFactory(subscriptionApiProvider, dependencyProvider);
    }
}
