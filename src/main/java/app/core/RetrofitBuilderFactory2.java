/*
 * Supplies a Retrofit.Builder configured by GoPinNetworkModule.provideGoPinRetrofitBuilder from
 * three provided values: SDK settings, an OkHttpClient and a Gson instance. create stores the
 * module and providers. Each get() call requests all three values again, calls the module and
 * throws if the result is null.
 */
package app.core;


import com.obvaria.gopay.sdk.pin.deps.GoPinNetworkModule;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitBuilderFactory2 implements Factory<Retrofit.Builder> {
  /**
   * True when assertions are off; in that case none of the constructor checks run.
   */
  private static boolean assertionsDisabled = !RetrofitBuilderFactory2.class.desiredAssertionStatus();

  private final GoPinNetworkModule networkModule;
  private final Provider<GoPinConfig.SdkSettings> environmentProvider;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<Gson> gsonProvider;

  private RetrofitBuilderFactory2(
      GoPinNetworkModule networkModule,
      Provider<GoPinConfig.SdkSettings> environmentProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    if (!assertionsDisabled && networkModule == null) {
      throw new AssertionError();
    }
    this.networkModule = networkModule;
    if (!assertionsDisabled && environmentProvider == null) {
      throw new AssertionError();
    }
    this.environmentProvider = environmentProvider;
    if (!assertionsDisabled && clientProvider == null) {
      throw new AssertionError();
    }
    this.clientProvider = clientProvider;
    if (!assertionsDisabled && gsonProvider == null) {
      throw new AssertionError();
    }
    this.gsonProvider = gsonProvider;
  }

  @Override
  public final Retrofit.Builder get() {
    // Returns a builder rather than a built Retrofit, so the caller can still change it before
    // calling build(). The providers are called in this argument order on each get().
    return Preconditions.checkNotNull(
        networkModule.provideGoPinRetrofitBuilder(
            environmentProvider.get(), clientProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The constructor is private, so this is the only construction route from outside the class.
   */
  public static Factory<Retrofit.Builder> create(
      GoPinNetworkModule networkModule,
      Provider<GoPinConfig.SdkSettings> environmentProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new RetrofitBuilderFactory2(networkModule, environmentProvider, clientProvider, gsonProvider);
  }
}
