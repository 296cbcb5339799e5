/*
 * Callback that passes an amount unchanged to the activity's amount-based pricing display.
 */
package com.obvaria.rewards.details

internal class VoucherDetailsV2ActivityEnableAllViews2 (private val activity: VoucherDetailsV2Activity) :
        Function1<Long, Unit> {
  override fun invoke(amount: Long) {
    activity.showGoPayPricing(amount)
  }
}
