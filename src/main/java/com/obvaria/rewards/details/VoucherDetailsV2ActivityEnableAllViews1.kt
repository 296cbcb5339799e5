/*
 * Callback that passes a points value unchanged to the activity's points pricing display.
 */
package com.obvaria.rewards.details

internal class VoucherDetailsV2ActivityEnableAllViews1 (private val activity: VoucherDetailsV2Activity) :
        Function1<Long, Unit> {
  override fun invoke(points: Long) {
    activity.showPointsPricing(points)
  }
}
