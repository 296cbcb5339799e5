/*
 * Adapts a MidtransNetworkApi into a MidtransRepository through
 * GoPayWidgetMidtransModule.provideMidtransService. Like MidtransRetrofitBuilderFactory and
 * MidtransRetrofitFactory, it draws on the widget module rather than GoPinNetworkModule.
 */
package app.core;

import dagger.Provides;

import com.obvaria.gopay.sdk.pin.deps.GoPayWidgetMidtransModule;
import com.obvaria.gopay.sdk.widget.network.midtrans.MidtransNetworkApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps the MidtransNetworkApi from apiProvider into a MidtransRepository via the module's
 * provideMidtransService.
 */
public final class MidtransNetworkApiFactory2 implements Factory<MidtransRepository> {
  private final GoPayWidgetMidtransModule module;

  private final Provider<MidtransNetworkApi> apiProvider;

  private MidtransNetworkApiFactory2(
      GoPayWidgetMidtransModule module, Provider<MidtransNetworkApi> apiProvider) {
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public MidtransRepository get() {
    // The API is resolved on each call, so the module sees whatever apiProvider currently
    // supplies.
    MidtransRepository midtransWidgetApi = module.provideMidtransService(apiProvider.get());
    // Rejects a null repository before any consumer can receive it.
    if (midtransWidgetApi == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return midtransWidgetApi;
  }

  /**
   * The only way in, since the constructor is private.
   */
  public static Factory<MidtransRepository> create(
      GoPayWidgetMidtransModule module,
      Provider<MidtransNetworkApi> apiProvider) {
    return new MidtransNetworkApiFactory2(module, apiProvider);
  }
}
