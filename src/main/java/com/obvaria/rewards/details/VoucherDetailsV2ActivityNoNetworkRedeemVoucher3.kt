/*
 * No-argument callback whose body is empty; calling it changes nothing.
 */
package com.obvaria.rewards.details

internal class VoucherDetailsV2ActivityNoNetworkRedeemVoucher3 :
        Function0<Unit> {
  override fun invoke() {

  }
}
