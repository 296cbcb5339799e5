/*
 * Fills the orderFeatureFlags and appType fields of an OrderSummaryProductComponent from two
 * providers. Each injectMembers call asks both providers again. Instances come only from create.
 */
package app.core;

import com.obvaria.orders.dfs.OrderSummaryProductComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderSummaryProductMembersInjector implements MembersInjector<OrderSummaryProductComponent> {
  private final Provider<TippingExperimentConfig> orderFeatureFlagsProvider;

  private final Provider<AppType> appTypeProvider;

  private OrderSummaryProductMembersInjector(Provider<TippingExperimentConfig> orderFeatureFlagsProvider, Provider<AppType> appTypeProvider) {
    // These asserts only run when assertions are enabled, so a null provider otherwise fails on
    // the first injection.
    assert orderFeatureFlagsProvider != null;
    this.orderFeatureFlagsProvider = orderFeatureFlagsProvider;
    assert appTypeProvider != null;
    this.appTypeProvider = appTypeProvider;
  }

  @Override
  public void injectMembers(OrderSummaryProductComponent instance) {
    // A null target fails with a clear message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in order; if the first provider throws, appType is left unset.
    instance.orderFeatureFlags = orderFeatureFlagsProvider.get();
    instance.appType = appTypeProvider.get();
  }

  public static MembersInjector<OrderSummaryProductComponent> create(Provider<TippingExperimentConfig> orderFeatureFlagsProvider, Provider<AppType> appTypeProvider) {
    return new OrderSummaryProductMembersInjector(orderFeatureFlagsProvider, appTypeProvider);
  }
}
