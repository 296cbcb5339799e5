/*
 * Creates the GoPinNetworkService from a Retrofit. That service feeds both GoPinApiCallFactory and
 * GoPinSessionFactory, and the Retrofit is the type GoPinRetrofitFactory produces, so this factory
 * links the Retrofit setup to the PIN services above it.
 */
package app.core;

import dagger.Provides;

import com.obvaria.gopay.sdk.pin.deps.GoPinNetworkModule;
import com.obvaria.gopay.sdk.pin.network.GoPinNetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GoPinNetworkServiceFactory implements Factory<GoPinNetworkService> {
  private final GoPinNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private GoPinNetworkServiceFactory(
      GoPinNetworkModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GoPinNetworkService get() {
    // Resolves the Retrofit first and passes it straight to the module, once per call.
    GoPinNetworkService goPinNetworkService =
        module.provideGoPinNetworkService(retrofitProvider.get());
    // Rejects null so neither GoPinApiCallFactory nor GoPinSessionFactory is ever handed a missing
    // service.
    if (goPinNetworkService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return goPinNetworkService;
  }

  public static Factory<GoPinNetworkService> create(
      GoPinNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new GoPinNetworkServiceFactory(module, retrofitProvider);
  }
}
