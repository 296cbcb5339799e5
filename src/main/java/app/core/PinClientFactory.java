/*
 * Supplies a FingerprintAvailability by delegating to GoPinNetworkModule.provideGoPinSessionStore.
 * create stores the module and three providers. Each get() call asks the providers for fresh
 * values, passes them to the module and rejects a null result. The constructor checks its inputs
 * for null only when assertions are enabled.
 */
package app.core;

import dagger.Provides;

import com.obvaria.gopay.sdk.pin.deps.GoPinNetworkModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PinClientFactory implements Factory<FingerprintAvailability> {
  /**
   * True when assertions are off; the constructor checks below then do nothing.
   */
  private static boolean assertionsDisabled = !PinClientFactory.class.desiredAssertionStatus();

  private final GoPinNetworkModule networkModule;
  private final Provider<ContactsManager> configProvider;
  private final Provider<PreferenceStore> keyStoreProvider;
  private final Provider<RemoteConfigService> remoteConfigProvider;

  private PinClientFactory(
      GoPinNetworkModule networkModule,
      Provider<ContactsManager> configProvider,
      Provider<PreferenceStore> keyStoreProvider,
      Provider<RemoteConfigService> remoteConfigProvider) {
    // The module itself is checked just like the providers, since every get() call uses it.
    if (!assertionsDisabled && networkModule == null) {
      throw new AssertionError();
    }
    this.networkModule = networkModule;
    if (!assertionsDisabled && configProvider == null) {
      throw new AssertionError();
    }
    this.configProvider = configProvider;
    if (!assertionsDisabled && keyStoreProvider == null) {
      throw new AssertionError();
    }
    this.keyStoreProvider = keyStoreProvider;
    if (!assertionsDisabled && remoteConfigProvider == null) {
      throw new AssertionError();
    }
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public final FingerprintAvailability get() {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // method returns null, so callers never receive null.
    return Preconditions.checkNotNull(
        networkModule.provideGoPinSessionStore(
            configProvider.get(), keyStoreProvider.get(), remoteConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory from outside.
   */
  public static Factory<FingerprintAvailability> create(
      GoPinNetworkModule networkModule,
      Provider<ContactsManager> configProvider,
      Provider<PreferenceStore> keyStoreProvider,
      Provider<RemoteConfigService> remoteConfigProvider) {
    return new PinClientFactory(
        networkModule, configProvider, keyStoreProvider, remoteConfigProvider);
  }
}
