package app.core;

import dagger.Provides;

import com.obvaria.gopay.sdk.pin.deps.GoPinNetworkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides GoPinRepository from a GoPinApi through provideGoPinSecurityHelper.
 */
public final class GoPinNetworkRepositoryFactory implements Factory<GoPinRepository> {
  private final GoPinNetworkModule module;

  private final Provider<GoPinApi> rootProvider;

  private GoPinNetworkRepositoryFactory(
      GoPinNetworkModule module, Provider<GoPinApi> rootProvider) {
    assert module != null;
    this.module = module;
    assert rootProvider != null;
    this.rootProvider = rootProvider;
  }

  @Override
  public GoPinRepository get() {
    // rootProvider is resolved once per get(), so each call builds a new repository unless the
    // module caches.
    GoPinRepository goPinSecurityHelper = module.provideGoPinSecurityHelper(rootProvider.get());
    if (goPinSecurityHelper == null) {
      // Null results abort provisioning.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return goPinSecurityHelper;
  }

  public static Factory<GoPinRepository> create(
      GoPinNetworkModule module, Provider<GoPinApi> rootProvider) {
    return new GoPinNetworkRepositoryFactory(module, rootProvider);
  }
}
