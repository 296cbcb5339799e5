package app.core

import android.view.View
import rx.functions.Action1

/**
 * Shows or hides the voucher-bar row as the bar asks.
 */
class VoucherBarWrapperAction(private val wrapper: VoucherBarWrapper) : Action1<VoucherBarVisibilityAction> {
    override fun call(action: VoucherBarVisibilityAction) {
        wrapper.visibility = if (action.isVisible) View.VISIBLE else View.GONE
    }
}
