/*
 * Shows an order's summary, or its rating form, inside a caller-supplied container, using one
 * inflated layout with a summary panel (header plus RecyclerView) and a rating panel. createView
 * builds an OrderSummaryController and a FeedbackData and passes both to the
 * OrderSummaryController2 presenter. The presenter then calls back through the OrderSummaryView2
 * methods below to toggle shimmer, list, panels, dialogs and toasts. Injected fields are set at
 * the end of init, so the lazy presenter must only be touched after construction. Receipt clicks
 * run the given listener and then tell the presenter to submit.
 */
package com.obvaria.orders.ui.ordersummary


import javax.inject.Inject
import afu.org.checkerframework.checker.regex.RegexUtil
import android.app.Activity
import android.content.Intent
import android.provider.Settings.ACTION_SETTINGS
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import app.core.Launcher
import app.core.AppType
import app.core.LauncherProvider
import app.core.BaseTextView
import app.core.RatingTexts.BooleanCallback
import app.core.ContactsStore
import app.core.EventTracker
import app.core.OrderStepMapper.IntHolder
import app.core.Logger
import app.core.OrderNumberViewHolder
import app.core.OrderServiceHost
import app.core.OrderSummaryAdapter
import app.core.OrderSummaryController
import app.core.OrderSummaryController2
import app.core.OrderSummaryHeaderItem
import app.core.OrderSummaryItemDecoration
import app.core.OrderSummaryListeners
import app.core.OrderSummaryProvider
import app.core.OrderSummaryContracts.OrderSummaryView2
import app.core.OrdersSdk
import app.core.RatingListener
import app.core.FeedbackData
import app.core.OrderSummaryContracts.RetryListener
import app.core.TippingExperimentConfig
import com.obvaria.app.kilatrewrite.R
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.launchpad.launcher.OrderStatus
import com.obvaria.orders.ui.rating.RatingView
import org.json.JSONObject

class OrderSummaryView(private val activity: AppCompatActivity, private val container: ViewGroup, private val closeViewParent: () -> Unit,
                       private val ratingSubmittedListener: BooleanCallback,
                       private val launcher: OrderServiceHost) : OrderSummaryView2, RatingListener {
    /**
     * Assigned by injectOrderSummaryView at the end of init; reading any of these lateinit fields
     * earlier throws.
     */
    @Inject lateinit var eventTracker: EventTracker
    @Inject lateinit var goPaySdk: ContactsStore
    @Inject lateinit var orderFeatureFlags: TippingExperimentConfig
    var callback: RetryListener? = null

    /**
     * Lazy, so it is built on first use after injection rather than reading goPaySdk before it is
     * assigned.
     */
    val presenter by lazy { OrderSummaryController2(this, goPaySdk) }
    /**
     * Inflated with attachToRoot false, so whoever calls createView must add the returned view to
     * a parent.
     */
    val rootView: View by lazy {
        LayoutInflater.from(container.context).inflate(R.layout.order_summary_container, container, false)
    }

    /**
     * Replaced by a new card on each showToast call.
     */
    private var verifyEmailCard: SingleActionDialogCard? = null
    /**
     * The !! throws if the inflated layout has no header view with that id.
     */
    private val orderSummaryHeaderViewHolder by lazy {
        OrderNumberViewHolder(rootView.findViewById(R.id.list_item_order_summary_header)!!)
    }

    private val ratingView by lazy {
        RatingView(activity,
                ratingSubmittedListener,
                rootView.findViewById(R.id.order_rating))
    }

    // Adapter
    private val adapter = OrderSummaryAdapter()
    /**
     * Created on the first hideLoading call and reused after that.
     */
    private var fadeInAnimation: AlphaAnimation? = null

    /**
     * The first rootView access here inflates the layout, then the list gets a vertical,
     * non-reversed layout manager, the adapter with this view as its listener, and a divider
     * decoration.
     */
    init {
        with(rootView.findViewById<RecyclerView>(R.id.order_summary_recycler_view)) {
            layoutManager = LinearLayoutManager(container.context, LinearLayoutManager.VERTICAL, false)
        }
        rootView.findViewById<RecyclerView>(R.id.order_summary_recycler_view)!!.adapter = adapter
        adapter.listener = this
        rootView.findViewById<RecyclerView>(R.id.order_summary_recycler_view)!!.addItemDecoration(OrderSummaryItemDecoration(container.context))
        // Nothing above reads the injected fields, so injecting last is enough.
        OrdersSdk.ordersComponent.injectOrderSummaryView(this)
    }

    /**
     * The orderFeatureFlags parameter shadows the injected field, so the controller gets the
     * passed-in config while showOrderDetails uses the injected one. Each call returns the same
     * rootView.
     */
    fun createView(orderHandler: OrderSummaryProvider, orderJson: JSONObject?, orderNo: String, source: String, orderFeatureFlags: TippingExperimentConfig): View {
        val o = OrderSummaryController(activity, orderSummary = null, ordersHandler = orderHandler, featureFlags = orderFeatureFlags, orderObject = orderJson, orderNumber = orderNo)
        val r = FeedbackData(eventTracker, orderHandler.getServiceType(), orderNo, source)
        presenter.onReasonSelected(o, r)
        return rootView
    }

    /**
     * The list and the progress bar are hidden in both cases. show=true shows the shimmer and
     * hides the header and divider; false does the reverse. After setProgressVisible(false) the
     * list stays GONE until showOrderSummary runs.
     */
    override fun setProgressVisible(show: Boolean) {
        showOrderSummaryPanel()
        rootView.findViewById<RecyclerView>(R.id.order_summary_recycler_view)!!.visibility = View.GONE
        rootView.findViewById<FrameLayout>(R.id.order_summary_progress_bar)!!.visibility = View.GONE
        rootView.findViewById<View>(R.id.order_summary_header_divider)!!.visibility = if (show) View.GONE else View.VISIBLE
        rootView.findViewById<View>(R.id.list_item_order_summary_header)!!.visibility = if (show) View.GONE else View.VISIBLE
        rootView.findViewById<AsphaltShimmer>(R.id.order_summary_shimmer_progress)!!.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showOrderSummary(orderSummaryHeaderItem: OrderSummaryHeaderItem, itemList: ArrayList<IntHolder>, orderSummaryListeners: OrderSummaryListeners) {
        showOrderSummaryPanel()
        orderSummaryHeaderViewHolder.bind(orderSummaryHeaderItem)
        rootView.findViewById<RecyclerView>(R.id.order_summary_recycler_view)!!.visibility = View.VISIBLE
        rootView.findViewById<TextView>(R.id.payment_detail_help)!!.setOnClickListener(orderSummaryListeners.helpClickListener)
        rootView.findViewById<TextView>(R.id.payment_detail_receipt)!!.visibility = View.GONE
        // The receipt button is shown only when the status string equals OrderStatus.DONE.name and
        // createClickListener returns non-null; otherwise it stays hidden from the line above.
        if (orderSummaryHeaderItem.orderStatus == OrderStatus.DONE.name) {
            orderSummaryListeners.createClickListener(presenter)?.let {
                rootView.findViewById<TextView>(R.id.payment_detail_receipt)!!.visibility = View.VISIBLE
                rootView.findViewById<TextView>(R.id.payment_detail_receipt)!!.setOnClickListener(ReceiptClickListener(it, this))
            }
        }
        // Clearing first replaces the rows instead of appending, and an empty itemList leaves the
        // list blank. The whole list is redrawn.
        adapter.items.clear()
        adapter.items.addAll(itemList)
        adapter.notifyDataSetChanged()
    }

    /**
     * Keeps the two panels exclusive; showOrderDetails applies the opposite visibilities.
     */
    private fun showOrderSummaryPanel() {
        rootView.findViewById<View>(R.id.order_summary)!!.visibility = View.VISIBLE
        rootView.findViewById<View>(R.id.order_rating)!!.visibility = View.GONE
    }

    /**
     * Inflates the network-error layout with no parent and shows it in a DialogCard. The settings
     * button closes the card before opening system settings.
     */
    override fun dismissDialog() {
        val view = LayoutInflater.from(activity).inflate(R.layout.network_error_dialog, null)
        val card = DialogCard(activity, view)
        view.findViewById<BaseTextView>(R.id.btn_network_error_settings).setOnClickListener(NetworkSettingsClickListener(card))
        card.show()
    }

    override fun onRatingSelected(rating: Int) {
        presenter.onRatingChanged(rating)
    }

    override fun showOrderDetails(orderNumber: String, rating: Int, driverId: String, isRated: Boolean, ordersHandler: OrderSummaryProvider, orderSummaryListeners: OrderSummaryListeners, headerItem: OrderSummaryHeaderItem,
                                  eventHandler: FeedbackData) {
        // The retry callback fires first, if one is set, before the view switches to the rating
        // panel.
        callback?.onRetry()
        rootView.findViewById<View>(R.id.order_summary)!!.visibility = View.GONE
        rootView.findViewById<View>(R.id.order_rating)!!.visibility = View.VISIBLE
        // The first call creates the lazy RatingView, bound to the order_rating view.
        ratingView.bind(orderNumber, rating, driverId, isRated, ordersHandler, orderSummaryListeners.helpClickListener, eventHandler, orderFeatureFlags)
    }

    /**
     * Shows a verify-email card whose button opens the verify-email screen for orderNumber; its
     * dismiss listener is cleared.
     */
    override fun showToast(orderNumber: String) {
        activity.apply {
            val title = getString(R.string.common_dialog_verify_email_title)
            val message = getString(R.string.common_dialog_verify_email_message)
            val icon = Illustration.COMMON_SPOT_HERO_COULDNT_SEND_RECEIPT
            // toUpperCase uses the default locale.
            val buttonText = getString(R.string.common_dialog_verify_email_button_text).toUpperCase()
            verifyEmailCard = SingleActionDialogCard(context = this, title = title, description = message,
                    illustration = icon, buttonText = buttonText, buttonClickListener = { openVerifyEmail(orderNumber) })
            verifyEmailCard?.userDismissListener = null
            verifyEmailCard?.show()
        }
    }

    override fun showErrorMessage(message: String?) {
        // Falls back to the receipt-send failure text when message is null.
        val toastMessage = message ?: activity.getString(R.string.order_summary_receipt_send_failure_message)
        Toast.makeText(activity, toastMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * Only shows the receipt-sent success toast; no views are changed.
     */
    override fun clearContent() {
        val message = activity.getString(R.string.order_summary_receipt_send_success_message)
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()

    }

    override fun showLoading() {
        (launcher as Launcher).showSnackbar("OrderSummaryView")
    }

    override fun showEmpty() {
        // Hides the progress bar overlay.
        rootView.findViewById<FrameLayout>(R.id.order_summary_progress_bar)!!.visibility = View.GONE
    }

    /**
     * Shows the progress bar with a 300 ms fade in alpha from 0 to 1.
     */
    override fun hideLoading() {
        if (fadeInAnimation == null) fadeInAnimation = AlphaAnimation(0f, 1f).apply {
            duration = 300
        }
        rootView.findViewById<FrameLayout>(R.id.order_summary_progress_bar)!!.visibility = View.VISIBLE
        rootView.findViewById<FrameLayout>(R.id.order_summary_progress_bar)!!.animation = fadeInAnimation
        rootView.findViewById<FrameLayout>(R.id.order_summary_progress_bar)!!.animation.start()
    }

    override fun showContent() {
        // Delegates to the lambda the owner supplied.
        closeViewParent.invoke()
    }

    /**
     * Requires the application context to implement LauncherProvider, or the cast throws.
     */
    override fun getOrderSummary(): AppType = (activity.applicationContext as LauncherProvider).launcher.orderSummaryContract.map.appType

   companion object {
       private fun Activity.openVerifyEmail(orderNumber: String) {
           // intent for the verify email screen, resolved by its class name
           val intent = RegexUtil.intentForClass(this, "com.obvaria.app.authui.profile.verifyemail.AuthUIVerifyEmailActivity")
           // When the resolved intent is null, the extra is skipped and no activity starts.
           intent?.putExtra("EXTRA_BOOKING_NUMBER", orderNumber)
           if (intent != null) startActivity(intent)
       }

       private fun Activity.openNetworkSettings() {
           val intent = Intent(ACTION_SETTINGS)
           // Starts settings only if some activity resolves the action; otherwise it logs a
           // warning instead of throwing ActivityNotFoundException.
           if (intent.resolveActivity(packageManager) != null) {
               startActivity(intent)
           } else Logger.warn("Can't launch network settings")
       }
   }

    // network error dialog settings button click listener
    internal inner class NetworkSettingsClickListener(private val card: DialogCard) : DebounceClickListener() {
        override fun doClick(view: View) {
            // Settings open inside the dismiss callback.
            card.dismiss {
                activity.openNetworkSettings()
            }
        }
    }

    // receipt button click listener
    internal class ReceiptClickListener(private val listener: View.OnClickListener, private val view: OrderSummaryView) : View.OnClickListener {

        override fun onClick(v: View?) {
            // The supplied listener runs before presenter.onSubmitClicked, so the presenter acts
            // after it.
            listener.onClick(v)
            view.presenter.onSubmitClicked()
        }
    }
}
