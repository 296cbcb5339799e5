/*
 * Rx action for the voucher call-to-action that reads the presenter's voucher detail and checks
 * conditions in a fixed order, running only the first match; nothing happens when the detail is
 * null.
 */
package com.obvaria.rewards.details

import rx.functions.Action1

internal class VoucherCtaAction (private val activity: VoucherDetailsV2Activity) :
        Action1<Any> {
  override fun call(t: Any?) {
    activity.detailPresenter
            .run {
              val isPurchaseType = activity.voucherType == 1010
              val isMppConnect = activity.voucherType == 1040

              voucherDetail?.also {
                // Unassigned status is checked before the type checks, so an unassigned voucher of
                // type 1010 or 1040 is still allocated.
                if (it.response.voucherStatus == "UNASSIGNED") {
                  allocateVoucher(activity.voucherId)
                } else if (isPurchaseType) {
                  activity.startPurchaseFlow(it)
                } else if (isMppConnect) {
                  activity.applyVoucher(activity.voucherId)
                } else if (!it.response.canRedeem) {
                  activity.showAvailabilitySheet(it.response.redemptionRestrictionMessage.title,
                          it.response.redemptionRestrictionMessage.message)
                } else if (it.enabled) {
                  it.label?.let { label -> activity.useVoucher(it.voucherId, label) }
                } else if (!activity.detailPresenter.isRedeemed) {
                  redeemVoucher()
                }
              }
            }
  }
}
