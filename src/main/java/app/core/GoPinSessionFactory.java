/*
 * Combines the GoPinNetworkService made by GoPinNetworkServiceFactory with a ContextHolder and
 * returns what GoPinNetworkModule.provideGoPinRepository builds from them. The module is called
 * afresh on each get(), and a null result is rejected.
 */
package app.core;

import dagger.Provides;

import com.obvaria.gopay.sdk.pin.deps.GoPinNetworkModule;
import com.obvaria.gopay.sdk.pin.network.GoPinNetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides PinNetworkClient from the network service and ContextHolder via provideGoPinRepository.
 */
public final class GoPinSessionFactory implements Factory<PinNetworkClient> {
  private final GoPinNetworkModule module;

  private final Provider<GoPinNetworkService> serviceProvider;

  /**
   * The ContextHolder is the second argument of provideGoPinRepository.
   */
  private final Provider<ContextHolder> sessionStoreProvider;

  private GoPinSessionFactory(
      GoPinNetworkModule module,
      Provider<GoPinNetworkService> serviceProvider,
      Provider<ContextHolder> sessionStoreProvider) {
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public PinNetworkClient get() {
    // The service is resolved before the ContextHolder; an exception from either provider stops
    // the call before the module runs.
    PinNetworkClient goPinSession =
        module.provideGoPinRepository(serviceProvider.get(), sessionStoreProvider.get());
    // Guarantees callers a non-null PinNetworkClient.
    if (goPinSession == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return goPinSession;
  }

  /**
   * The private constructor makes this the only way to build the factory; the distinct provider
   * types stop arguments from being swapped.
   */
  public static Factory<PinNetworkClient> create(
      GoPinNetworkModule module,
      Provider<GoPinNetworkService> serviceProvider,
      Provider<ContextHolder> sessionStoreProvider) {
    return new GoPinSessionFactory(module, serviceProvider, sessionStoreProvider);
  }
}
