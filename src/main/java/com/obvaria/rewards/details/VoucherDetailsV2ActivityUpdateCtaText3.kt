/*
 * No-argument callback that asks the activity to show its get-code button.
 */
package com.obvaria.rewards.details

internal class VoucherDetailsV2ActivityUpdateCtaText3 (private val activity: VoucherDetailsV2Activity) :
        Function0<Unit> {
  override fun invoke() {
    activity.showGetCodeButton()
  }
}
