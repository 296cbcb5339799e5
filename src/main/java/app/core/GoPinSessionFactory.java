package app.core;

import dagger.Provides;

import com.obvaria.gopay.sdk.pin.deps.GoPinNetworkModule;
import com.obvaria.gopay.sdk.pin.network.GoPinNetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides GoPinSession from the network service and GoPinSessionStore via provideGoPinRepository.
 */
public final class GoPinSessionFactory implements Factory<GoPinSession> {
  private final GoPinNetworkModule module;

  private final Provider<GoPinNetworkService> serviceProvider;

  private final Provider<GoPinSessionStore> sessionStoreProvider;

  private GoPinSessionFactory(
      GoPinNetworkModule module,
      Provider<GoPinNetworkService> serviceProvider,
      Provider<GoPinSessionStore> sessionStoreProvider) {
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public GoPinSession get() {
    // Service is resolved before the session store; both are fresh provider calls each time.
    GoPinSession goPinSession =
        module.provideGoPinRepository(serviceProvider.get(), sessionStoreProvider.get());
    if (goPinSession == null) {
      // Null sessions fail immediately, keeping the non-null contract.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return goPinSession;
  }

  public static Factory<GoPinSession> create(
      GoPinNetworkModule module,
      Provider<GoPinNetworkService> serviceProvider,
      Provider<GoPinSessionStore> sessionStoreProvider) {
    return new GoPinSessionFactory(module, serviceProvider, sessionStoreProvider);
  }
}
