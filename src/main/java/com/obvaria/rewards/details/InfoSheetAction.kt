/*
 * Two-argument callback that forwards a transaction string and a voucher id to the activity's
 * availability sheet.
 */
package com.obvaria.rewards.details

internal class InfoSheetAction(private val actions: VoucherViewModel) : Function2<String?, String?, Unit> {

    override fun invoke(txn: String?, voucherId: String?) {
        actions.activity.showAvailabilitySheet(txn, voucherId)
    }
}
