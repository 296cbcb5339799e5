/*
 * No-argument callback that asks the activity to show its purchase flow reset.
 */
package com.obvaria.rewards.details

internal class VoucherDetailsV2ActivityUpdateCtaText2 (private val activity: VoucherDetailsV2Activity) :
        Function0<Unit> {
  override fun invoke() {
    activity.showPurchaseFlowReset()
  }
}
