/*
 * Callback that starts the activity's purchase flow for a batch entry, which may be null.
 */
package com.obvaria.rewards.details

import app.core.VoucherBatchEntry

internal class PurchaseAction(private val actions: VoucherViewModel) : Function1<VoucherBatchEntry?, Unit> {

    override fun invoke(it: VoucherBatchEntry?) {
        actions.activity.startPurchaseFlow(it)
    }
}
