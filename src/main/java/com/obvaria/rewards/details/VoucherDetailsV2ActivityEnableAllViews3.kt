/*
 * No-argument callback that hides the activity's pricing, the same as EnableAllViews4.
 */
package com.obvaria.rewards.details

internal class VoucherDetailsV2ActivityEnableAllViews3 (private val activity: VoucherDetailsV2Activity) :
        Function0<Unit> {
  override fun invoke() = activity.hidePricing()


}
