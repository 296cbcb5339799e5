/*
 * Builds a full-screen card that shows an outstanding balance, the orders behind it and a payment
 * widget, and reports to an optional listener. The constructor inflates one layout, looks up its
 * views, attaches the order adapter and the payment widget's container, and wraps the layout in a
 * FullScreenCard; both a user dismissal and the completed button call listener.onDismiss. Callers
 * move the card through states: showLoading shows shimmers, showOutstandingBalance fills the
 * header and orders, and showProgress and showPaymentSuccess report payment of the orders. Every
 * error-dialog retry and the resetCard and reloadCard helpers return the card to loading and then
 * call listener.onDone.
 */
package app.core

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.obvaria.app.ride.api.OutstandingBalanceResponse
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.fullScreenCard.FullScreenCard
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.gopay.sdk.widget.v2.model.Price
import com.obrivia.app.R

class OutstandingBalanceCard(val activity: Activity, internal val priceFormatter: FareFormatter, var paymentType: BookingTypes.PaymentType2, internal val analyticsTracker: AnalyticsTracker2, val paymentWidget: PaymentWidgetContainer, internal val formatType: Int) {

    /**
     * Every view field below is looked up in this one inflated layout, so their initializers must
     * stay after this line.
     */
    private val contentViewV2 = LayoutInflater.from(this.activity).inflate(R.layout.fragment_inhouse_obo, null) as ViewGroup

    /**
     * Every notification goes through a safe call, so while this is null onDismiss and onDone are
     * simply skipped.
     */
    var listener: OutstandingBalanceListener? = null

    private val outstandingBalanceHeader: LinearLayout = contentViewV2.findViewById(R.id.ll_outstanding_balance_header)

    internal val paymentProgress: ProgressBar = contentViewV2.findViewById(R.id.pb_payment_progress)

    private val ordersRecyclerView: RecyclerView = contentViewV2.findViewById(R.id.rv_orders)

    internal val titleView: TextView = contentViewV2.findViewById(R.id.tv_title)

    internal val descriptionView: TextView = contentViewV2.findViewById(R.id.tv_description)

    internal val completedButton: AsphaltButton = contentViewV2.findViewById(R.id.btn_completed)

    /**
     * Both fields look up the same id, so the widget added through paymentWidgetView is the frame
     * that showPaymentWidget animates and showPaymentSuccess hides.
     */
    private val paymentWidgetView: FrameLayout = contentViewV2.findViewById(R.id.payment_widget_view_v2)
    internal val paymentWidgetContainer: FrameLayout = contentViewV2.findViewById(R.id.payment_widget_view_v2)

    internal val helpButton: AsphaltButton = contentViewV2.findViewById(R.id.btn_outstanding_balance_help)

    private val headerLoadingShimmer: AsphaltShimmer = contentViewV2.findViewById(R.id.sv_outstanding_balance_header_loading)
    private val ordersShimmer: AsphaltShimmer = contentViewV2.findViewById(R.id.sv_orders)
    /**
     * Its items are emptied by resetCard and refilled from the response by showOutstandingBalance.
     */
    internal val orderAdapter: OrderItemAdapter = OrderItemAdapter(this.priceFormatter)
    internal val totalOutstandingBalance: TextView = contentViewV2.findViewById(R.id.tv_total_outstanding_balance)
    internal val headerTitle: TextView = contentViewV2.findViewById(R.id.tv_outstanding_balance_header_title)
    /**
     * Assigned in init, after the content view has its adapter and payment widget, and read by the
     * dismiss callbacks.
     */
    val fullScreenCard: FullScreenCard

    init {
        this.ordersRecyclerView.adapter = this.orderAdapter
        this.ordersRecyclerView.layoutManager = LinearLayoutManager(this.activity)
        // The payment widget's own container becomes a child of the card's frame, so it shows,
        // slides and hides with that frame.
        this.paymentWidgetView.addView(this.paymentWidget.container)
        this.fullScreenCard = FullScreenCard(this.activity, this.contentViewV2, null, true)
        // A user dismissal only notifies the listener; unlike the completed button, nothing here
        // calls dismiss().
        this.fullScreenCard.userDismissListener = NotifyDismissed(this)
        // Opens the help screen for the topic "Service:General", then records the help action with
        // the tracker.
        this.helpButton.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                this@OutstandingBalanceCard.activity.startActivity(HelpIntents.Companion.createHelpIntent(this@OutstandingBalanceCard.activity, "Service:" + "General", true, ""))
                this@OutstandingBalanceCard.analyticsTracker.trackObScreenHelpAction()
            }
        })
        // Dismisses first and notifies second, the same two steps the DismissAndNotify callbacks
        // take.
        this.completedButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                this@OutstandingBalanceCard.fullScreenCard.dismiss()
                this@OutstandingBalanceCard.listener?.onDismiss()
            }
        })
    }

    /**
     * Called by resetCard and reloadCard; the payment widget slides in and its presenter is set to
     * state 0 even while content is still loading.
     */
    fun showLoading() {
        this.outstandingBalanceHeader.visibility = View.GONE
        this.headerLoadingShimmer.visibility = View.VISIBLE
        this.ordersRecyclerView.visibility = View.GONE
        this.paymentProgress.visibility = View.GONE
        this.ordersShimmer.visibility = View.VISIBLE
        showPaymentWidget()
        this.paymentWidget.widget.presenter.setState(0)
    }

    /**
     * Undoes only the shimmer half of showLoading; the payment widget and the progress bar keep
     * their current visibility.
     */
    fun showContent() {
        this.headerLoadingShimmer.visibility = View.GONE
        this.outstandingBalanceHeader.visibility = View.VISIBLE
        this.ordersShimmer.visibility = View.GONE
        this.ordersRecyclerView.visibility = View.VISIBLE
    }

    // Slides the payment widget up into place from below its own height.
    private fun showPaymentWidget() {
        this.paymentWidgetContainer.visibility = View.VISIBLE
        // Starts one container height below its place and ends at 0; if the frame has not been
        // laid out yet its height is 0 and nothing visibly slides.
        val animation = TranslateAnimation(0.0f, 0.0f, this.paymentWidgetContainer.height.toFloat(), 0.0f)
        animation.duration = 300
        // fillAfter keeps the view at its end position after the 300 ms run.
        animation.fillAfter = true
        this.paymentWidgetContainer.startAnimation(animation)
    }

    /**
     * For example (2, 5) gives "Processing 2 of  5…"; the total text is cleared, and the bar is
     * shown but its value is not set here.
     */
    internal fun showProgress(currentOrderIndex: Int, total: Int) {
        this.totalOutstandingBalance.text = ""
        this.headerTitle.text = "Processing ${currentOrderIndex} of  ${total}…"
        this.paymentProgress.visibility = View.VISIBLE
    }

    /** Shows the loaded balance and its orders. */
    fun showOutstandingBalance(response: OutstandingBalanceResponse) {
        // Switches from shimmers to content first, then formats the total with the card's
        // formatType and the response's currency code.
        showContent()
        this.totalOutstandingBalance.text = this.priceFormatter.formatFare(this.activity,
                response.totalOutstandingBalance, this.formatType, response.currencyCode)
        this.orderAdapter.updateOrders(response)
    }

    // A failed load shows an error dialog whose retry loads the card again.
    fun handleError(e: Throwable) {
        // Server-defined errors show their own messages, server errors and lost connections show a
        // network dialog, and anything else shows a generic server-error dialog whose second
        // callback does nothing.
        when (val error = e.toApiError()) {
            is ApiError.Errors -> com.obvaria.app.ridesendcommon.apierrordialogs.createServerDefinedErrorDialog(
                    this.activity, error.errors, { reloadCard(this) }).show()
            is ApiError.ServerError, is ApiError.NoConnection -> com.obvaria.app.ridesendcommon.apierrordialogs
                    .createNetworkErrorDialogWithRetry(this.activity, { reloadCard(this) }).show()
            else -> createServerErrorDialog(this.activity, { reloadCard(this) }, {}).show()
        }
    }

    /** Every order settled: the progress and payment widget give way to the completed button. */
    internal fun showPaymentSuccess(failed: Int, total: Int) {
        this.paymentProgress.visibility = View.GONE
        this.paymentWidgetContainer.visibility = View.GONE
        // Paid count is total minus failed, e.g. failed 1 of total 4 shows "3 of 4 paid".
        this.headerTitle.text = "${total - failed} of $total paid"
        this.completedButton.visibility = View.VISIBLE
    }

    /**
     * onDismiss follows a dismissal of the card; onDone is called when resetCard or reloadCard
     * sends the card back to loading.
     */
    interface OutstandingBalanceListener {
        fun onDismiss()

        fun onDone()
    }

    companion object {
        @JvmStatic
        internal fun toPrice(response: OutstandingBalanceResponse): Price {
            // The same converted total fills both amount arguments of the Price.
            return Price(response.totalOutstandingBalance.toLong(), null, false, response.totalOutstandingBalance.toLong(), null)
        }

        // Clears the listed orders and progress before loading again.
        @JvmStatic
        fun resetCard(obo: OutstandingBalanceCard) {
            // Removing the list from itself empties it; the adapter is then told to redraw, and
            // the recycled-view pool is cleared so old rows are not reused.
            obo.orderAdapter.items.removeAll(obo.orderAdapter.items)
            obo.orderAdapter.notifyDataSetChanged()
            obo.ordersRecyclerView.recycledViewPool.clear()
            // Progress is set back to 0 and hidden before showLoading swaps in the shimmers.
            obo.paymentProgress.progress = 0
            obo.paymentProgress.visibility = View.GONE
            obo.showLoading()
            // onDone is called only after the card is back in its loading state.
            obo.listener?.onDone()
        }

        @JvmStatic
        fun reloadCard(obo: OutstandingBalanceCard) {
            // Unlike resetCard, this keeps the listed orders and the progress value.
            obo.showLoading()
            obo.listener?.onDone()
        }
    }
}
