/*
 * Shows the payment methods in a DialogCard and sends clicks back to the caller. show() must run
 * first, because it creates the adapter and dialogCard that the handlers reach through safe calls.
 * Before that, those handlers do nothing. Picking a method dismisses the card and then informs the
 * callback and analytics. A GoPay click fetches the balance again into the adapter, and a balance
 * click opens top-up.
 */
package app.core

import android.app.Activity
import android.content.Intent
import com.obvaria.app.ride.fare_flow.PaymentSelectionAdapter
import com.obvaria.asphalt.dialog.DialogCard

// Payment method selection sheet: forwards the chosen method, refreshes the GoPay balance and opens top-up.
class PaymentSheet(
    private val activity: Activity,
    private var estimate: Estimate,
    private var index: Int,
    private var goPayBalance: Double?,
    private var goPayWallet: GoPayWallet,
    private val userService: LanguageResolver,
    private val analyticsTracker: AnalyticsTracker2,
    private val priceFormatter: FareFormatter,
    private val availablePaymentMethods: List<BookingTypes.PaymentType2>,
    val callback: PaymentSelectionListener
) : PaymentSelectionAdapter.OnPaymentClickListener {

    private var adapter: PaymentSelectionAdapter? = null
    /**
     * Internal so that CancelClickListener can dismiss the same card.
     */
    internal var dialogCard: DialogCard? = null

    /** Opens the sheet: a card listing the payment methods offered for the estimate's fare. */
    fun show() {
        val list = android.support.v7.widget.RecyclerView(activity)
        list.layoutManager = android.support.v7.widget.LinearLayoutManager(activity)
        adapter = PaymentSelectionAdapter(this, estimate, goPayBalance, availablePaymentMethods, index,
                priceFormatter, activity)
        list.adapter = adapter
        dialogCard = DialogCard(activity, list).apply { show() }
    }

    override fun onPaymentSelected(paymentType: BookingTypes.PaymentType2, estimate: Estimate) {
        // The callback and tracking run inside the block passed to dismiss, not before it.
        dialogCard?.dismiss {
            callback.onPaymentMethodChosen(paymentType)
            analyticsTracker.trackPaymentModeChanged(estimate, paymentType)
        }
    }

    override fun onGoPayClick() {
        goPayWallet.service.fetchBalance(0L, GoPayWalletCallback(goPayWallet) { state ->
            if (state is GoPayWallet.GoPayWalletState.GoPayWalletBalance) goPayBalance = state.balance
            // If the state is not a balance, the old balance is kept, but the GoPay row is still
            // refreshed. GO_PAY.value is used as the row position.
            adapter?.let { it.balance = goPayBalance; it.notifyItemChanged(PaymentSelectionAdapter.PaymentViewType.GO_PAY.value) }
        })
    }

    override fun onBalanceClick() {
        val intent = Intent("gojek.gopay.intent.view_top_up")
        // Limits the top-up intent to this app's own package.
        intent.setPackage(activity.application.packageName)
        activity.startActivity(intent)
    }

    interface PaymentSelectionListener {
        fun onPaymentMethodChosen(paymentType: BookingTypes.PaymentType2)
        fun onTopUpRequested()
        fun onCancelled()
    }
}
