/*
 * Derives a PreferenceStore from an Android Context. That PreferenceStore is the type
 * GoPinApiClientFactory, GoPinClientFactory and GoPinInteractorFactory take through their fields
 * named contextProvider.
 */
package app.core;

import dagger.Provides;

import android.content.Context;

import com.obvaria.gopay.sdk.pin.deps.GoPinNetworkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides PreferenceStore built from an Android Context via provideGoPinPreferences.
 */
public final class GoPinContextFactory implements Factory<PreferenceStore> {
  private final GoPinNetworkModule module;

  private final Provider<Context> contextProvider;

  private GoPinContextFactory(GoPinNetworkModule module, Provider<Context> contextProvider) {
    // Asserts are skipped unless the JVM enables them, so a null provider otherwise fails at
    // get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStore get() {
    PreferenceStore goPinPreferences = module.provideGoPinPreferences(contextProvider.get());
    // Converts a null from provideGoPinPreferences into an immediate NullPointerException.
    if (goPinPreferences == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return goPinPreferences;
  }

  public static Factory<PreferenceStore> create(
      GoPinNetworkModule module, Provider<Context> contextProvider) {
    return new GoPinContextFactory(module, contextProvider);
  }
}
