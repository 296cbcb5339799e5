package com.talrirel.voucher.deps;

import android.content.Context;

import com.obvaria.food.ui.components.destinationLocation.SelectLocationViaMapContract;

import app.core.NamedBinding;
import dagger.Provides;

public class VoucherSdkConfigModule {
  private final String sdkConfigName;

  public VoucherSdkConfigModule(String configName) {
    this.sdkConfigName = configName;
  }

  @NamedBinding(value = "voucherSdkConfig")
  @Provides
  public SelectLocationViaMapContract provideVoucherSdkConfig(Context context) {
    // The Context parameter is unused; the contract is built only from the name given at
    // construction.
    return new SelectLocationViaMapContract(sdkConfigName);
  }
}
