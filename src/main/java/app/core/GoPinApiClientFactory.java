/*
 * Builds a ContactsManager from a Retrofit, a PreferenceStore and a BcaCardService on each get().
 * The BcaCardService is what GoPinApiCallFactory produces, and the ContactsManager is the type
 * that GoPinClientFactory and GoPinInteractorFactory take through apiProvider, so this factory
 * links the network layer to both.
 */
package app.core;

import dagger.Provides;

import com.obvaria.gopay.sdk.pin.deps.GoPinNetworkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies ContactsManager from a Retrofit, the PreferenceStore and a BcaCardService via
 * provideGoPinDataSource.
 */
public final class GoPinApiClientFactory implements Factory<ContactsManager> {
  private final GoPinNetworkModule module;

  /**
   * Retrofit is also the type GoPinRetrofitFactory and MidtransRetrofitFactory produce; nothing in
   * this class picks which binding arrives here.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<PreferenceStore> contextProvider;

  private final Provider<BcaCardService> callProvider;

  private GoPinApiClientFactory(
      GoPinNetworkModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<PreferenceStore> contextProvider,
      Provider<BcaCardService> callProvider) {
    // These asserts only fire with assertions enabled; otherwise a null provider fails at its
    // first get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert callProvider != null;
    this.callProvider = callProvider;
  }

  @Override
  public ContactsManager get() {
    // Each dependency is fetched fresh from its provider per call; the field named contextProvider
    // actually yields PreferenceStore, not a Context.
    ContactsManager goPinApiClient =
        module.provideGoPinDataSource(
            retrofitProvider.get(), contextProvider.get(), callProvider.get());
    // Guarantees a non-null ContactsManager to every consumer.
    if (goPinApiClient == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return goPinApiClient;
  }

  /**
   * Each provider has a distinct type argument, so passing them in the wrong order fails to
   * compile.
   */
  public static Factory<ContactsManager> create(
      GoPinNetworkModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<PreferenceStore> contextProvider,
      Provider<BcaCardService> callProvider) {
    return new GoPinApiClientFactory(module, retrofitProvider, contextProvider, callProvider);
  }
}
