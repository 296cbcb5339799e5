/*
 * Produces a TippingExperimentConfig by passing the value from the config provider to
 * OrdersModule.createOrdersManager. It does this on every get call and caches nothing. A null
 * result becomes an exception instead of being returned.
 */
package app.core;

import com.obvaria.orders.deps.OrdersModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderFeatureFlagsFactory implements Factory<TippingExperimentConfig> {
  private final OrdersModule ordersModule;

  private final Provider<OrderSummaryContract2> configProvider;

  private OrderFeatureFlagsFactory(OrdersModule ordersModule, Provider<OrderSummaryContract2> configProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument surfaces
    // later, inside get.
    assert ordersModule != null;
    this.ordersModule = ordersModule;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public TippingExperimentConfig get() {
    TippingExperimentConfig tippingExperimentConfig = ordersModule.createOrdersManager(configProvider.get());
    if (tippingExperimentConfig == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return tippingExperimentConfig;
  }

  /**
   * The only way to make this factory, since the constructor is private.
   */
  public static Factory<TippingExperimentConfig> create(OrdersModule ordersModule, Provider<OrderSummaryContract2> configProvider) {
    return new OrderFeatureFlagsFactory(ordersModule, configProvider);
  }
}
