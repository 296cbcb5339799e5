/*
 * Callback that shows the unassigned-voucher sheet, then asks the presenter to allocate the
 * activity's voucher id.
 */
package com.obvaria.rewards.details

internal class RefreshAction(private val actions: VoucherViewModel) : Function0<Unit> {

    override fun invoke() {
        actions.activity.showUnassignedVoucherSheet()
        actions.activity.detailPresenter.allocateVoucher(actions.activity.voucherId)
    }
}
