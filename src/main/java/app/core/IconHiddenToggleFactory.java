package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IconHiddenToggleFactory implements Factory<PayLaterIconHiddenToggle> {

  private static boolean assertionsDisabled = !IconHiddenToggleFactory.class.desiredAssertionStatus();
  private final Provider<LitmusClient> litmusProvider;


  @Override public final PayLaterIconHiddenToggle get() {
    return new PayLaterIconHiddenToggle(litmusProvider.get());
  }

  private IconHiddenToggleFactory(Provider<LitmusClient> provider) {
    if(!assertionsDisabled && provider == null) {
      throw new AssertionError();
    } else {
      this.litmusProvider = provider;
    }
  }

  public static Factory<PayLaterIconHiddenToggle> create(Provider<LitmusClient> provider) {
    return new IconHiddenToggleFactory(provider);
  }
}
