/*
 * Supplies the network API object by handing a Retrofit instance from its provider to the module's
 * provideMidtransNetworkApi on each get call. create is the only way to build it, and the module
 * and provider it receives are kept for every later call.
 */
package app.core;

import dagger.Provides;

import com.obvaria.gopay.sdk.pin.deps.GoPayWidgetMidtransModule;
import com.obvaria.gopay.sdk.widget.network.midtrans.MidtransNetworkApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MidtransNetworkApiFactory implements Factory<MidtransNetworkApi> {
  private final GoPayWidgetMidtransModule midtransModule;

  private final Provider<Retrofit> retrofitProvider;

  private MidtransNetworkApiFactory(
      GoPayWidgetMidtransModule midtransModule, Provider<Retrofit> retrofitProvider) {
    assert midtransModule != null;
    this.midtransModule = midtransModule;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final MidtransNetworkApi get() {
    // The Retrofit provider is queried on every get, and nothing here caches the resulting API
    // object.
    MidtransNetworkApi result =
        midtransModule.provideMidtransNetworkApi(retrofitProvider.get());
    // A null from the module becomes a NullPointerException here instead of being handed to the
    // consumer.
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<MidtransNetworkApi> create(
      GoPayWidgetMidtransModule midtransModule, Provider<Retrofit> retrofitProvider) {
    return new MidtransNetworkApiFactory(midtransModule, retrofitProvider);
  }
}
