/*
 * No-argument callback with an empty body, so invoking it has no effect.
 */
package com.obvaria.rewards.details

internal class VoucherDetailsV2ActivityNoNetworkVoucherDetails1 :
        Function0<Unit> {
  override fun invoke() {

  }
}
