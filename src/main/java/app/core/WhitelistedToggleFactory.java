package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhitelistedToggleFactory implements Factory<PayLaterWhitelistedToggle> {

  private static boolean assertionsDisabled = !WhitelistedToggleFactory.class.desiredAssertionStatus();
  private final Provider<LitmusClient> litmusProvider;


  @Override public final PayLaterWhitelistedToggle get() {
    return new PayLaterWhitelistedToggle(litmusProvider.get());
  }

  private WhitelistedToggleFactory(Provider<LitmusClient> provider) {
    if(!assertionsDisabled && provider == null) {
      throw new AssertionError();
    } else {
      this.litmusProvider = provider;
    }
  }

  public static Factory<PayLaterWhitelistedToggle> create(Provider<LitmusClient> provider) {
    return new WhitelistedToggleFactory(provider);
  }
}
