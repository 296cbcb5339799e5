package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EligibleNonKycToggleFactory implements Factory<PayLaterEligibleNonKycToggle> {

  private static boolean assertionsDisabled = !EligibleNonKycToggleFactory.class.desiredAssertionStatus();
  private final Provider<LitmusClient> litmusProvider;


  @Override public final PayLaterEligibleNonKycToggle get() {
    return new PayLaterEligibleNonKycToggle(litmusProvider.get());
  }

  private EligibleNonKycToggleFactory(Provider<LitmusClient> provider) {
    if(!assertionsDisabled && provider == null) {
      throw new AssertionError();
    } else {
      this.litmusProvider = provider;
    }
  }

  public static Factory<PayLaterEligibleNonKycToggle> create(Provider<LitmusClient> provider) {
    return new EligibleNonKycToggleFactory(provider);
  }
}
