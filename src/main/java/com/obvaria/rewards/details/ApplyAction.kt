/*
 * Callback that applies the presenter's loaded voucher id, or null when no detail is loaded.
 */
package com.obvaria.rewards.details

internal class ApplyAction(private val actions: VoucherViewModel) : Function0<Unit> {

    override fun invoke() {
        with(actions) {
            activity.applyVoucher(activity.detailPresenter.voucherDetail?.voucherId)
        }
    }
}
