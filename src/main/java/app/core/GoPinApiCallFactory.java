/*
 * Turns the GoPinNetworkService that serviceProvider supplies into a BcaCardService, once per
 * get(). BcaCardService is the type that GoPinApiClientFactory takes as its callProvider.
 */
package app.core;

import dagger.Provides;

import com.obvaria.gopay.sdk.pin.deps.GoPinNetworkModule;
import com.obvaria.gopay.sdk.pin.network.GoPinNetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies BcaCardService built from the GoPinNetworkService through provideGoPinRemoteData.
 */
public final class GoPinApiCallFactory implements Factory<BcaCardService> {
  private final GoPinNetworkModule module;

  private final Provider<GoPinNetworkService> serviceProvider;

  private GoPinApiCallFactory(
      GoPinNetworkModule module, Provider<GoPinNetworkService> serviceProvider) {
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BcaCardService get() {
    // The service is resolved before the module runs, so an exception while building it passes
    // straight out of get().
    BcaCardService goPinRemoteData = module.provideGoPinRemoteData(serviceProvider.get());
    // A null result becomes a NullPointerException here rather than later in a consumer.
    if (goPinRemoteData == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return goPinRemoteData;
  }

  /**
   * The only way in, since the constructor is private.
   */
  public static Factory<BcaCardService> create(
      GoPinNetworkModule module, Provider<GoPinNetworkService> serviceProvider) {
    return new GoPinApiCallFactory(module, serviceProvider);
  }
}
