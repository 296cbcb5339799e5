/*
 * Builds a RemoteConfigService by passing a ContactsManager, a PreferenceStore, a
 * LocalizedStringProvider and a Tagger to GoPinNetworkModule.provideGoPinTokenStore. The
 * ContactsManager and PreferenceStore are the types GoPinApiClientFactory and GoPinContextFactory
 * produce, so this factory sits above both of them. Each get() resolves all four providers again
 * and calls the module afresh.
 */
package app.core;

import dagger.Provides;

import com.obvaria.gopay.sdk.pin.deps.GoPinNetworkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides RemoteConfigService via provideGoPinTokenStore from the API client, preferences, remote
 * config service and error handler.
 */
public final class GoPinInteractorFactory implements Factory<RemoteConfigService> {
  private final GoPinNetworkModule module;

  private final Provider<ContactsManager> apiProvider;

  private final Provider<PreferenceStore> contextProvider;

  private final Provider<LocalizedStringProvider> preferencesProvider;

  /**
   * Supplies the last argument to provideGoPinTokenStore.
   */
  private final Provider<Tagger> errorHandlerProvider;

  private GoPinInteractorFactory(
      GoPinNetworkModule module,
      Provider<ContactsManager> apiProvider,
      Provider<PreferenceStore> contextProvider,
      Provider<LocalizedStringProvider> preferencesProvider,
      Provider<Tagger> errorHandlerProvider) {
    // Enforced only when assertions are on; a null provider otherwise fails at its first get().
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
  public RemoteConfigService get() {
    // Argument order matters: api client, PreferenceStore, LocalizedStringProvider, error handler.
    // The field names contextProvider and preferencesProvider do not match the types they yield.
    RemoteConfigService goPinTokenStore =
        module.provideGoPinTokenStore(
            apiProvider.get(),
            contextProvider.get(),
            preferencesProvider.get(),
            errorHandlerProvider.get());
    // Guarantees a non-null RemoteConfigService or fails right away with a NullPointerException.
    if (goPinTokenStore == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return goPinTokenStore;
  }

  /**
   * Since each provider's type argument is different, the compiler rejects misordered arguments
   * here.
   */
  public static Factory<RemoteConfigService> create(
      GoPinNetworkModule module,
      Provider<ContactsManager> apiProvider,
      Provider<PreferenceStore> contextProvider,
      Provider<LocalizedStringProvider> preferencesProvider,
      Provider<Tagger> errorHandlerProvider) {
    return new GoPinInteractorFactory(module, apiProvider, contextProvider, preferencesProvider, errorHandlerProvider);
  }
}
