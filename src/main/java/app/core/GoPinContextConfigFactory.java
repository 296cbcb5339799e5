/*
 * Obtains GoPinConfig.SdkSettings by passing an Android Context to
 * GoPinConfigModule.getGoPinConfig. These settings are the first input of
 * MidtransRetrofitBuilderFactory, so the Retrofit builder there depends on this result.
 */
package app.core;

import dagger.Provides;

import android.content.Context;

import com.obvaria.gopay.sdk.pin.deps.GoPinConfigModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoPinContextConfigFactory implements Factory<GoPinConfig.SdkSettings> {
  private final GoPinConfigModule module;

  private final Provider<Context> contextProvider;

  private GoPinContextConfigFactory(
      GoPinConfigModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoPinConfig.SdkSettings get() {
    // The Context is read from its provider on every call; this class caches nothing between
    // calls.
    GoPinConfig.SdkSettings settings = module.getGoPinConfig(contextProvider.get());
    // Stops a null settings object here instead of inside the Retrofit builder setup.
    if (settings == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return settings;
  }

  public static Factory<GoPinConfig.SdkSettings> create(
      GoPinConfigModule module, Provider<Context> contextProvider) {
    return new GoPinContextConfigFactory(module, contextProvider);
  }
}
