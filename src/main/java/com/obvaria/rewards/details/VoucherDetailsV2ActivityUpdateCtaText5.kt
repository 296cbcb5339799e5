/*
 * No-argument callback that asks the activity to hide its action buttons.
 */
package com.obvaria.rewards.details

internal class VoucherDetailsV2ActivityUpdateCtaText5 (private val activity: VoucherDetailsV2Activity) :
        Function0<Unit> {
  override fun invoke() {
    activity.hideActionButtons()
  }
}
