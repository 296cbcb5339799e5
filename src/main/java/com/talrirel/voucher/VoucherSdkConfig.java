package com.talrirel.voucher;

/**
 * Names the voucher SDK configuration (VoucherSdkConfigModule provides it as "voucherSdkConfig").
 */
public final class VoucherSdkConfig {
  private String query;

  public VoucherSdkConfig() {
  }

  public VoucherSdkConfig(String query) {
    this.query = query;
  }
}
