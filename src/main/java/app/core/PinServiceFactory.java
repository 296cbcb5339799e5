/*
 * Supplies a PaymentMethodsManager by passing a provided PaymentMethodRepository to
 * GoPinNetworkModule.provideGoPinValidator. Each get() call repeats this and rejects a null
 * result.
 */
package app.core;

import dagger.Provides;

import com.obvaria.gopay.sdk.pin.deps.GoPinNetworkModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PinServiceFactory implements Factory<PaymentMethodsManager> {
  private static boolean assertionsDisabled = !PinServiceFactory.class.desiredAssertionStatus();

  private final GoPinNetworkModule networkModule;
  private final Provider<PaymentMethodRepository> repositoryProvider;

  private PinServiceFactory(
      GoPinNetworkModule networkModule, Provider<PaymentMethodRepository> repositoryProvider) {
    if (!assertionsDisabled && networkModule == null) {
      throw new AssertionError();
    }
    this.networkModule = networkModule;
    if (!assertionsDisabled && repositoryProvider == null) {
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final PaymentMethodsManager get() {
    // The repository argument has the same type that PinRepositoryFactory produces. A null from
    // the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        networkModule.provideGoPinValidator(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentMethodsManager> create(
      GoPinNetworkModule networkModule,
      Provider<PaymentMethodRepository> repositoryProvider) {
    return new PinServiceFactory(networkModule, repositoryProvider);
  }
}
