package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PricingToggleFactory implements Factory<PayLaterPricingToggle> {

  private static boolean assertionsDisabled = !PricingToggleFactory.class.desiredAssertionStatus();
  private final Provider<LitmusClient> litmusProvider;


  @Override public final PayLaterPricingToggle get() {
    return new PayLaterPricingToggle(litmusProvider.get());
  }

  private PricingToggleFactory(Provider<LitmusClient> provider) {
    if(!assertionsDisabled && provider == null) {
      throw new AssertionError();
    } else {
      this.litmusProvider = provider;
    }
  }

  public static Factory<PayLaterPricingToggle> create(Provider<LitmusClient> provider) {
    return new PricingToggleFactory(provider);
  }
}
