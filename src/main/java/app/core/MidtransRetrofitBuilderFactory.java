/*
 * Produces a Retrofit.Builder by handing GoPinConfig.SdkSettings, an OkHttpClient and an existing
 * Retrofit to GoPayWidgetMidtransModule.provideMidtransRetrofitBuilder. The settings are the type
 * GoPinContextConfigFactory produces, and the builder is the input that GoPinRetrofitFactory and
 * MidtransRetrofitFactory turn into a Retrofit.
 */
package app.core;

import dagger.Provides;

import com.obvaria.gopay.sdk.pin.deps.GoPayWidgetMidtransModule;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class MidtransRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final GoPayWidgetMidtransModule module;

  private final Provider<GoPinConfig.SdkSettings> settingsProvider;

  private final Provider<OkHttpClient> clientProvider;

  /**
   * A finished Retrofit is an input here, read on each get() together with the settings and the
   * client.
   */
  private final Provider<Retrofit> retrofitProvider;

  private MidtransRetrofitBuilderFactory(
      GoPayWidgetMidtransModule module,
      Provider<GoPinConfig.SdkSettings> settingsProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Arguments are resolved in the order settings, client, Retrofit; an exception from any
    // provider skips the module call.
    Retrofit.Builder builder = module.provideMidtransRetrofitBuilder(
        settingsProvider.get(), clientProvider.get(), retrofitProvider.get());
    // Turns a null builder into a NullPointerException before a Retrofit factory can use it.
    if (builder == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return builder;
  }

  /**
   * All three providers have distinct type arguments, so the compiler catches a wrong order.
   */
  public static Factory<Retrofit.Builder> create(
      GoPayWidgetMidtransModule module,
      Provider<GoPinConfig.SdkSettings> settingsProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Retrofit> retrofitProvider) {
    return new MidtransRetrofitBuilderFactory(module, settingsProvider, clientProvider, retrofitProvider);
  }
}
