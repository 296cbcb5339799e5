/*
 * Forwards each HomeAction from a voucher apply button to the adapter's onUserAction callback.
 */
package app.core

import rx.functions.Action1

internal class VoucherActionRelay(private val adapter : VoucherAdapter): Action1<HomeAction> {
    override fun call(homeAction : HomeAction) {
        adapter.onUserAction.invoke(homeAction)
    }
}
