/*
 * Dagger module that turns a Retrofit instance from the graph into a VoucherSdkNetworkService,
 * then wraps that service in a VoucherApi.
 */
package com.talrirel.voucher.deps;

import com.talrirel.voucher.network.VoucherSdkNetworkService;

import app.core.VoucherApi;
import dagger.Provides;

import retrofit2.Retrofit;

public class VoucherSdkModule {

  /**
   * retrofit.create returns a proxy that carries out the interface's annotated methods as HTTP
   * calls.
   */
  @Provides
  public VoucherSdkNetworkService provideVoucherSdkNetworkService(Retrofit retrofit) {
    return retrofit.create(VoucherSdkNetworkService.class);
  }

  @Provides
  public VoucherApi provideVoucherSdk(VoucherSdkNetworkService voucherSdkNetworkService) {
    return new VoucherApi(voucherSdkNetworkService);
  }
}
