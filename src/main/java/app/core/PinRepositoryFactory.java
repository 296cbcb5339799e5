/*
 * Supplies a PaymentMethodRepository by calling GoPinNetworkModule.provideGoPinCache with values
 * from a BcaCardService provider and a PreferenceStore provider. Each get() call requests both
 * values again and fails with NullPointerException if the module returns null. The constructor
 * null checks depend on assertions being enabled.
 */
package app.core;

import dagger.Provides;

import com.obvaria.gopay.sdk.pin.deps.GoPinNetworkModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PinRepositoryFactory implements Factory<PaymentMethodRepository> {
  /**
   * True when assertions are off, which turns the constructor's provider checks into no-ops.
   */
  private static boolean assertionsDisabled = !PinRepositoryFactory.class.desiredAssertionStatus();

  private final GoPinNetworkModule networkModule;
  private final Provider<BcaCardService> widgetServiceProvider;
  private final Provider<PreferenceStore> keyStoreProvider;

  private PinRepositoryFactory(
      GoPinNetworkModule networkModule,
      Provider<BcaCardService> widgetServiceProvider,
      Provider<PreferenceStore> keyStoreProvider) {
    if (!assertionsDisabled && networkModule == null) {
      throw new AssertionError();
    }
    this.networkModule = networkModule;
    if (!assertionsDisabled && widgetServiceProvider == null) {
      throw new AssertionError();
    }
    this.widgetServiceProvider = widgetServiceProvider;
    if (!assertionsDisabled && keyStoreProvider == null) {
      throw new AssertionError();
    }
    this.keyStoreProvider = keyStoreProvider;
  }

  @Override
  public final PaymentMethodRepository get() {
    // Both providers are asked before the module runs; if either get() throws, the module method
    // is never reached.
    return Preconditions.checkNotNull(
        networkModule.provideGoPinCache(widgetServiceProvider.get(), keyStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The constructor is private, so outside code builds the factory only through this method.
   */
  public static Factory<PaymentMethodRepository> create(
      GoPinNetworkModule networkModule,
      Provider<BcaCardService> widgetServiceProvider,
      Provider<PreferenceStore> keyStoreProvider) {
    return new PinRepositoryFactory(networkModule, widgetServiceProvider, keyStoreProvider);
  }
}
