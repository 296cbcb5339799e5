/*
 * Supplies a ContextHolder by passing the provided Context to GoPinNetworkModule.provideGoPinUtils
 * on every get() call. A null result throws instead of being returned. The constructor null checks
 * run only with assertions enabled.
 */
package app.core;

import dagger.Provides;

import android.content.Context;

import com.obvaria.gopay.sdk.pin.deps.GoPinNetworkModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PinManagerFactory implements Factory<ContextHolder> {
  private static boolean assertionsDisabled = !PinManagerFactory.class.desiredAssertionStatus();

  private final GoPinNetworkModule networkModule;
  private final Provider<Context> contextProvider;

  private PinManagerFactory(
      GoPinNetworkModule networkModule, Provider<Context> contextProvider) {
    if (!assertionsDisabled && networkModule == null) {
      throw new AssertionError();
    }
    this.networkModule = networkModule;
    if (!assertionsDisabled && contextProvider == null) {
      throw new AssertionError();
    }
    this.contextProvider = contextProvider;
  }

  @Override
  public final ContextHolder get() {
    // A fresh Context is requested from the provider on each call, and a null from the module
    // raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        networkModule.provideGoPinUtils(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContextHolder> create(
      GoPinNetworkModule networkModule, Provider<Context> contextProvider) {
    return new PinManagerFactory(networkModule, contextProvider);
  }
}
