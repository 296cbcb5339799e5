/*
 * Builds a full-screen card for settling an outstanding balance. The owner sets the listener,
 * calls showLoading, and then calls showOutstandingOrders with the server response, which fills
 * the header and order list and turns the controls back on. Tapping Pay reports the total to the
 * listener. Tapping the balance starts order-by-order settlement, after which the owner reports
 * progress through showProgress and updateOrderState and ends with showSettlementResult. Each
 * error dialog's retry calls reload, which shows the loading state again and asks the listener to
 * fetch.
 */
package app.core

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.obvaria.app.ride.api.OutstandingBalanceResponse
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.fullScreenCard.FullScreenCard
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obrivia.app.R

/**
 * The state is read once, in init, to pick which payment section shows. Assigning it later does
 * not redraw anything.
 */
class OutstandingBalanceView internal constructor(private val activity: Activity,
                                                  private val priceFormatter: FareFormatter,
                                                  var state: RideScreenManager.RideState?,
                                                  private val analyticsTracker: AnalyticsTracker2
) {
    /**
     * Every callback goes through a safe call, so events that happen before a listener is set are
     * dropped.
     */
    var listener: OutstandingBalanceListener? = null
    /**
     * The layout is inflated with no parent because the FullScreenCard built in init hosts it.
     */
    private val contentView: View = LayoutInflater.from(activity).inflate(R.layout.view_outstanding_balance, null)

    private val headerLoading: AsphaltShimmer = contentView.findViewById(R.id.sv_outstanding_balance_header_loading)
    private val balanceHeader: LinearLayout = contentView.findViewById(R.id.ll_outstanding_balance_header)
    private val paymentFooter: LinearLayout = contentView.findViewById(R.id.ll_payment_footer_container)

    /**
     * This bar is visible only while orders are being settled. reset puts its progress back to 0.
     */
    internal val progressBar: ProgressBar = contentView.findViewById(R.id.pb_payment_progress)
    private val totalBalance: TextView = contentView.findViewById(R.id.tv_total_outstanding_balance)
    private val title: TextView = contentView.findViewById(R.id.tv_title)
    private val description: TextView = contentView.findViewById(R.id.tv_description)
    private val balanceHeaderTitle: TextView = contentView.findViewById(R.id.tv_outstanding_balance_header_title)
    private val balanceContainer: RelativeLayout = contentView.findViewById(R.id.rl_outstanding_balance_container)

    private val paymentContainer: LinearLayout = contentView.findViewById(R.id.ll_payment_container)
    private val paymentMethodIcon: ImageView = contentView.findViewById(R.id.iv_payment_method_icon)
    private val paymentMethodName: TextView = contentView.findViewById(R.id.tv_payment_method_name)

    private val newPaymentContainer: LinearLayout = contentView.findViewById(R.id.ll_new_payment_container)
    private val newPaymentMethodName: TextView = contentView.findViewById(R.id.tv_payment_new_method_name)
    private val newPaymentOverflowMenu: ImageView = contentView.findViewById(R.id.iv_new_payment_method_overflow_menu)
    private val paymentOverflowMenu: ImageView = contentView.findViewById(R.id.iv_payment_method_overflow_menu)
    private val payButton: Button = contentView.findViewById(R.id.btn_pay)
    private val helpButton: Button = contentView.findViewById(R.id.btn_help)
    private val completedButton: AsphaltButton = contentView.findViewById(R.id.btn_completed)

    //Orders View
    private val ordersLoading: AsphaltShimmer = contentView.findViewById(R.id.sv_orders)
    private val ordersList: RecyclerView = contentView.findViewById(R.id.rv_orders)
    private val ordersAdapter: OrderItemAdapter = OrderItemAdapter(priceFormatter)

    val card: FullScreenCard

    init {
        ordersList.adapter = ordersAdapter
        ordersList.layoutManager = LinearLayoutManager(activity)

        card = FullScreenCard(activity, contentView, null, true)
        // A dismissal by the user only forwards onDismissed to the listener.
        card.userDismissListener = {
            listener?.onDismissed()
        }

        helpButton.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                // The help screen opens with the fixed label "Service:General", and the help
                // action is tracked after the activity starts.
                val serviceName = "General"
                activity.startActivity(HelpIntents.Companion.createHelpIntent(activity, "Service:$serviceName", true, ""))
                analyticsTracker.trackObScreenHelpAction()
            }
        })
        // The card is dismissed first and the listener told afterwards, so the owner sees the flow
        // as finished.
        completedButton.setOnClickListener {card.dismiss()
            listener?.onDismissed()
        }

        // TextStateOne shows the saved payment method. Any other non-null state shows the
        // add-payment section. A null state leaves both sections as the layout defines them.
        state?.let {
            when (it) {
                is RideScreenManager.RideState.TextStateOne -> showPaymentMethod(it)
                else -> showAddPayment()
            }
        }
    }


    /** Shows the loading State of the View
     * and disables the controls
     */
    fun showLoading() {
        // The header and order list are swapped for shimmers, and the progress bar is hidden until
        // settlement starts.
        headerLoading.visibility = View.VISIBLE
        balanceHeader.visibility = View.GONE
        progressBar.visibility = View.GONE
        ordersLoading.visibility = View.VISIBLE
        ordersList.visibility = View.GONE

        disableControls()
    }

    fun enableControls() {
        newPaymentContainer.isEnabled = true
        newPaymentMethodName.setTextColor(ColorResolver.resolveColor(activity, com.obvaria.app.initgps.R.color.asphalt_green_50))
        paymentContainer.isEnabled = true
        paymentMethodName.setTextColor(Color.parseColor("#52575c"))
        // Pay is enabled only while the add-payment section is hidden. After showAddPayment it
        // stays off; after showPaymentMethod it turns on.
        payButton.isEnabled = newPaymentContainer.visibility != View.VISIBLE
        helpButton.isEnabled =true
        paymentMethodIcon.clearColorFilter()
        paymentOverflowMenu.clearColorFilter()
        newPaymentOverflowMenu.clearColorFilter()

    }

    /**
     * Disables all controls of the screen
     */
    private fun disableControls() {
        newPaymentContainer.isEnabled = false
        newPaymentMethodName.setTextColor(Color.parseColor("#A0A4A8"))
        paymentContainer.isEnabled = false
        paymentMethodName.setTextColor(Color.parseColor("#A0A4A8"))
        payButton.isEnabled = false
        helpButton.isEnabled = false
        // The icons are tinted with a resolved color so they match the greyed-out text.
        // enableControls clears these filters.
        paymentMethodIcon.setColorFilter(ColorResolver.resolveColor(activity, 2131100429), PorterDuff.Mode.SRC_IN)
        paymentOverflowMenu.setColorFilter(ColorResolver.resolveColor(activity, 2131100429), PorterDuff.Mode.SRC_IN)
        newPaymentOverflowMenu.setColorFilter(ColorResolver.resolveColor(activity, 2131100429), PorterDuff.Mode.SRC_IN)
    }

    /**
     * Shows the Payment Method Section
     */
    fun showPaymentMethod(state: RideScreenManager.RideState.TextStateOne) {
        // This sets Pay on by itself, without going through enableControls.
        payButton.isEnabled = true
        newPaymentContainer.visibility = View.GONE
        paymentContainer.visibility = View.VISIBLE
        paymentMethodName.text = state.text
        paymentMethodIcon.clearColorFilter()
        paymentMethodIcon.visibility = View.VISIBLE
    }

    /**
     * Shows the Progress indicator
     *
     */
    fun showProgress(currentPosition: Int, totalOrders: Int) {
        // The total is blanked so the header shows only the progress text. For example, calling it
        // with 2 and 5 names order 2 out of 5.
        totalBalance.text = ""
        balanceHeaderTitle.text = "Processing " + "$currentPosition" + " " + "of  " + totalOrders + "\u2026"
        progressBar.visibility = View.VISIBLE
    }


    /**
     * Shows the Progress indicator starting at the first order
     *
     */
    fun showInitialProgress(totalOrders: Int) {
        // Numbering starts at 1, so the first order reads as 1 of the total.
        showProgress(1, totalOrders)
    }

    /**
     * Shows the views for adding a payment method
     */
    fun showAddPayment() {
        // Pay starts off here, and enableControls keeps it off because the add-payment section is
        // now visible.
        payButton.isEnabled = false
        paymentContainer.visibility = View.GONE
        newPaymentContainer.visibility = View.VISIBLE
        paymentMethodIcon.visibility = View.GONE
    }


    /**
     * Every error dialog retries through this method: the view goes back to shimmers and the owner
     * is asked to load again.
     */
    fun reload() {
        showLoading()
        listener?.onRetry()
    }

    fun reset() {
        // The adapter list is emptied and refreshed, and the recycled view pool is cleared so old
        // order rows are not reused. The progress goes back to 0 before the same steps as reload
        // run.
        ordersAdapter.items.removeAll(ordersAdapter.items)
        ordersAdapter.notifyDataSetChanged()
        ordersList.recycledViewPool.clear()

        progressBar.progress = 0
        showLoading()
        listener?.onRetry()
    }

    /** Shows the balance and its orders; Pay settles the total, tapping the balance settles order by order. */
    fun showOutstandingOrders(response: OutstandingBalanceResponse) {
        headerLoading.visibility = View.GONE
        balanceHeader.visibility = View.VISIBLE
        ordersLoading.visibility = View.GONE
        ordersList.visibility = View.VISIBLE
        // The header shows the formatted total in the response's currency.
        totalBalance.text = priceFormatter.formatFare(activity, response.totalOutstandingBalance, 0, response.currencyCode)
        ordersAdapter.updateOrders(response)
        // Both listeners are replaced on every response, so they carry the latest total, currency
        // and orders.
        payButton.setOnClickListener(PayClickListener(response.totalOutstandingBalance, response.currencyCode))
        balanceContainer.setOnClickListener(OrdersClickListener(response))
        // This comes last to undo the disabling that showLoading did.
        enableControls()
    }

    // Load failures show a dialog whose retry loads the balance again.
    fun showNetworkError() {
        com.obvaria.app.ridesendcommon.apierrordialogs.createNetworkErrorDialogWithRetry(activity, { reload() }).show()
    }

    fun showGeneralError() {
        createServerErrorDialog(activity, { reload() }, {}).show()
    }

    fun showApiError(error: ApiError.Errors) {
        com.obvaria.app.ridesendcommon.apierrordialogs.createServerDefinedErrorDialog(activity, error.errors, { reload() }).show()
    }

    /**
     * Passes the state for one order, matched by its order number, to the adapter.
     */
    fun updateOrderState(orderNumber: String, state: com.obvaria.app.ride.fare_flow.outstandingbalance.OrderItemState) =
        ordersAdapter.updateOrderState(orderNumber, state)

    /** After the last order: with failures the controls come back for another try, otherwise the flow is done. */
    fun showSettlementResult(failed: Int, total: Int) {
        progressBar.visibility = View.GONE
        // With failed 2 and total 5 the title reads "2 of 5 payments failed" and the controls come
        // back. With failed 0 the footer is hidden and the completed button appears, which closes
        // the card.
        if (failed > 0) {
            balanceHeaderTitle.text = "$failed of $total payments failed"
            enableControls()
        } else {
            paymentFooter.visibility = View.GONE
            completedButton.visibility = View.VISIBLE
        }
    }

    /**
     * The owner implements these callbacks. Each one fires only while a listener is set.
     */
    interface OutstandingBalanceListener {
        fun onOrdersClicked(response: OutstandingBalanceResponse)
        fun onPayClicked(totalBalance: Double, mode: String)
        fun onDismissed()
        fun onRetry()
    }

    /**
     * The total and currency code are fixed when the response arrives, and the currency code is
     * passed on as the mode.
     */
    internal inner class PayClickListener(private val totalBalance: Double, private val mode: String) : DebounceClickListener() {
        override fun doClick(v: View) {
            listener?.onPayClicked(totalBalance, mode)
        }
    }

    internal inner class OrdersClickListener(private val response: OutstandingBalanceResponse) : View.OnClickListener{
        override fun onClick(v: View) {
            // The order of steps matters: progress shows as 1 of the order count, the controls
            // lock, the listener starts settlement, and then the action is tracked.
            showInitialProgress(response.orders.size)
            disableControls()
            listener?.onOrdersClicked(response)
            analyticsTracker.trackObScreenPaymentAction()

        }

    }
}
