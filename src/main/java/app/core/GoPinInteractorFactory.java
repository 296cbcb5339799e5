package app.core;

import dagger.Provides;

import com.obvaria.gopay.sdk.pin.deps.GoPinNetworkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides GoPinInteractor via provideGoPinTokenStore from the API client, preferences, remote
 * config service and error handler.
 */
public final class GoPinInteractorFactory implements Factory<GoPinInteractor> {
  private final GoPinNetworkModule module;

  private final Provider<GoPinApiClient> apiProvider;

  private final Provider<KycUploadProgressStore> contextProvider;

  private final Provider<RemoteConfigService> preferencesProvider;

  private final Provider<Tagger> errorHandlerProvider;

  private GoPinInteractorFactory(
      GoPinNetworkModule module,
      Provider<GoPinApiClient> apiProvider,
      Provider<KycUploadProgressStore> contextProvider,
      Provider<RemoteConfigService> preferencesProvider,
      Provider<Tagger> errorHandlerProvider) {
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public GoPinInteractor get() {
    // Argument order matters: api client, KycUploadProgressStore, RemoteConfigService, error handler.
    // The field names contextProvider and preferencesProvider do not match the types they yield.
    GoPinInteractor goPinTokenStore =
        module.provideGoPinTokenStore(
            apiProvider.get(),
            contextProvider.get(),
            preferencesProvider.get(),
            errorHandlerProvider.get());
    if (goPinTokenStore == null) {
      // Null from the module is rejected.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return goPinTokenStore;
  }

  public static Factory<GoPinInteractor> create(
      GoPinNetworkModule module,
      Provider<GoPinApiClient> apiProvider,
      Provider<KycUploadProgressStore> contextProvider,
      Provider<RemoteConfigService> preferencesProvider,
      Provider<Tagger> errorHandlerProvider) {
    return new GoPinInteractorFactory(module, apiProvider, contextProvider, preferencesProvider, errorHandlerProvider);
  }
}
