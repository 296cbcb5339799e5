/*
 * Callback that hands a voucher id and the serviceTye string to the activity's useVoucher method.
 */
package com.obvaria.rewards.details

internal class ServiceVoucherAction(private val actions: VoucherViewModel) : Function2<String, String, Unit> {

    override fun invoke(voucherId: String, serviceTye: String) {
        actions.activity.useVoucher(voucherId, serviceTye)
    }
}
