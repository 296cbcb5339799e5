/*
 * Builds a new OrdersHistoryLoader on every get. It pulls one value from each of five providers
 * and passes them in the constructor's parameter order. Nothing is cached, so each caller gets its
 * own loader. Each loader also gets its own network service.
 */
package app.core;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersHistoryLoaderFactory implements Factory<OrdersHistoryLoader> {
  private final Provider<NetworkClient> networkClientProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<TippingExperimentConfig> featureFlagsProvider;

  private final Provider<OrderPersistence> persistenceProvider;

  private final Provider<String> customerIdProvider;

  private OrdersHistoryLoaderFactory(Provider<NetworkClient> networkClientProvider, Provider<Application> applicationProvider, Provider<TippingExperimentConfig> featureFlagsProvider, Provider<OrderPersistence> persistenceProvider, Provider<String> customerIdProvider) {
    // These asserts only fire when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException inside get.
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert featureFlagsProvider != null;
    this.featureFlagsProvider = featureFlagsProvider;
    assert persistenceProvider != null;
    this.persistenceProvider = persistenceProvider;
    assert customerIdProvider != null;
    this.customerIdProvider = customerIdProvider;
  }

  @Override
  public OrdersHistoryLoader get() {
    // The argument order must match OrdersHistoryLoader's constructor. The loader then rejects any
    // null value: a customer id provider that yields null fails at its Kotlin parameter check.
    return new OrdersHistoryLoader(networkClientProvider.get(), applicationProvider.get(), featureFlagsProvider.get(), persistenceProvider.get(), customerIdProvider.get());
  }

  /**
   * The only way to make this factory, since the constructor is private.
   */
  public static Factory<OrdersHistoryLoader> create(Provider<NetworkClient> networkClientProvider, Provider<Application> applicationProvider, Provider<TippingExperimentConfig> featureFlagsProvider, Provider<OrderPersistence> persistenceProvider, Provider<String> customerIdProvider) {
    return new OrdersHistoryLoaderFactory(networkClientProvider, applicationProvider, featureFlagsProvider, persistenceProvider, customerIdProvider);
  }
}
