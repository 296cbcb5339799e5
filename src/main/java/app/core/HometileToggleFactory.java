package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HometileToggleFactory implements Factory<PayLaterHometileToggle> {

  private static boolean assertionsDisabled = !HometileToggleFactory.class.desiredAssertionStatus();
  private final Provider<LitmusClient> litmusProvider;


  @Override public final PayLaterHometileToggle get() {
    return new PayLaterHometileToggle(litmusProvider.get());
  }

  private HometileToggleFactory(Provider<LitmusClient> provider) {
    if(!assertionsDisabled && provider == null) {
      throw new AssertionError();
    } else {
      this.litmusProvider = provider;
    }
  }

  public static Factory<PayLaterHometileToggle> create(Provider<LitmusClient> provider) {
    return new HometileToggleFactory(provider);
  }
}
