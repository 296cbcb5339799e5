/*
 * Turns a Retrofit.Builder into a Retrofit with GoPinNetworkModule.provideGoPinRetrofit.
 * Retrofit.Builder is the type MidtransRetrofitBuilderFactory produces.
 */
package app.core;

import dagger.Provides;

import com.obvaria.gopay.sdk.pin.deps.GoPinNetworkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GoPinRetrofitFactory implements Factory<Retrofit> {
  private final GoPinNetworkModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private GoPinRetrofitFactory(
      GoPinNetworkModule module, Provider<Retrofit.Builder> builderProvider) {
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // A builder is fetched from builderProvider on every call and passed to the module.
    Retrofit retrofit = module.provideGoPinRetrofit(builderProvider.get());
    // Fails at once instead of handing null to GoPinNetworkServiceFactory or any other consumer.
    if (retrofit == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return retrofit;
  }

  public static Factory<Retrofit> create(
      GoPinNetworkModule module, Provider<Retrofit.Builder> builderProvider) {
    return new GoPinRetrofitFactory(module, builderProvider);
  }
}
