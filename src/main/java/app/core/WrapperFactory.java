/*
 * Dagger factory that builds a new CustomerService on each get call, passing in the
 * CoreAuthService taken from the injected provider.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WrapperFactory implements Factory {
  private static boolean assertionsDisabled;

  private final Provider<CoreAuthService> dataSourceProvider;

  static {
    // When assertions are off for this class, a null provider is stored without a check and only
    // fails later, when get is called.
    assertionsDisabled = WrapperFactory.class.desiredAssertionStatus() ? false : true;
  }

  private WrapperFactory(Provider<CoreAuthService> provider) {
    if ((assertionsDisabled) || (provider != null)) {
      this.dataSourceProvider = provider;
      return;
    }
    throw new AssertionError();
  }

  @Override
  public final Object get() {
    return new CustomerService(dataSourceProvider.get());
  }

  public static Factory<CustomerService> create(Provider<CoreAuthService> provider) {
    return new WrapperFactory(provider);
  }
}
