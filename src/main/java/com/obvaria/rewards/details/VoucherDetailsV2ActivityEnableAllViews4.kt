/*
 * No-argument callback that hides the activity's pricing, the same as EnableAllViews3.
 */
package com.obvaria.rewards.details

internal class VoucherDetailsV2ActivityEnableAllViews4 (private val activity: VoucherDetailsV2Activity) :
        Function0<Unit> {
  override fun invoke() = activity.hidePricing()


}
