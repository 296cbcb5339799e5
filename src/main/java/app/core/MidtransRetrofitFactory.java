/*
 * Turns a Retrofit.Builder into a Retrofit through
 * GoPayWidgetMidtransModule.provideMidtransRetrofit, in the same way GoPinRetrofitFactory does
 * with GoPinNetworkModule.
 */
package app.core;

import dagger.Provides;

import com.obvaria.gopay.sdk.pin.deps.GoPayWidgetMidtransModule;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MidtransRetrofitFactory implements Factory<Retrofit> {
  private final GoPayWidgetMidtransModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private MidtransRetrofitFactory(
      GoPayWidgetMidtransModule module, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    assert module != null;
    this.module = module;
    assert retrofitBuilderProvider != null;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public Retrofit get() {
    // Fetches a builder from the provider and lets the module finish it, once per call.
    Retrofit retrofit = module.provideMidtransRetrofit(retrofitBuilderProvider.get());
    // A null result fails here instead of in code that uses the Retrofit.
    if (retrofit == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return retrofit;
  }

  /**
   * The private constructor leaves this as the only way to create the factory.
   */
  public static Factory<Retrofit> create(
      GoPayWidgetMidtransModule module, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new MidtransRetrofitFactory(module, retrofitBuilderProvider);
  }
}
