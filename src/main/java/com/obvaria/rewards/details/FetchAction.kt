/*
 * Callback that reloads the voucher data from the activity's intent.
 */
package com.obvaria.rewards.details

internal class FetchAction(private val actions: VoucherViewModel) : Function0<Unit> {

    override fun invoke() {
        actions.activity.loadVoucherDataFromIntent()
    }
}
