/*
 * Wraps a PinCrypto in a PWBubbleExperimentReader through
 * GoPinNetworkModule.provideGoPinSecurityHelper. Its only input is rootProvider, resolved again on
 * every get().
 */
package app.core;

import dagger.Provides;

import com.obvaria.gopay.sdk.pin.deps.GoPinNetworkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides PWBubbleExperimentReader from a PinCrypto through provideGoPinSecurityHelper.
 */
public final class GoPinNetworkRepositoryFactory implements Factory<PWBubbleExperimentReader> {
  private final GoPinNetworkModule module;

  private final Provider<PinCrypto> rootProvider;

  private GoPinNetworkRepositoryFactory(
      GoPinNetworkModule module, Provider<PinCrypto> rootProvider) {
    assert module != null;
    this.module = module;
    assert rootProvider != null;
    this.rootProvider = rootProvider;
  }

  @Override
  public PWBubbleExperimentReader get() {
    // If rootProvider.get() throws, the exception passes through unchanged and the module is not
    // called.
    PWBubbleExperimentReader goPinSecurityHelper = module.provideGoPinSecurityHelper(rootProvider.get());
    // Turns a null helper into a NullPointerException at the point of creation.
    if (goPinSecurityHelper == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return goPinSecurityHelper;
  }

  public static Factory<PWBubbleExperimentReader> create(
      GoPinNetworkModule module, Provider<PinCrypto> rootProvider) {
    // Sole entry point, since the constructor is private.
    return new GoPinNetworkRepositoryFactory(module, rootProvider);
  }
}
