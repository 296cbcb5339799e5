/*
 * Dagger module that keeps the config name passed to its constructor and provides a
 * VoucherSdkConfig built from it under the "voucherSdkConfig" binding name.
 */
package com.talrirel.voucher.deps;

import android.content.Context;

import com.talrirel.voucher.VoucherSdkConfig;

import app.core.NamedBinding;
import dagger.Provides;

public class VoucherSdkConfigModule {
  private final String sdkConfigName;

  public VoucherSdkConfigModule(String configName) {
    this.sdkConfigName = configName;
  }

  /**
   * The provider has no scope annotation, so each request gets a new VoucherSdkConfig built from
   * the same sdkConfigName.
   */
  @NamedBinding(value = "voucherSdkConfig")
  @Provides
  public VoucherSdkConfig provideVoucherSdkConfig(Context context) {
    return new VoucherSdkConfig(sdkConfigName);
  }
}
