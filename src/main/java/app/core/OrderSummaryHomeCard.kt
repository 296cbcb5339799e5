/*
 * Hosts an order summary inside a snap card. setUpOrderSummary builds the summary view into one
 * frame parent, and the card state callbacks move the card between hidden, shown and expanded.
 * Hiding or finishing the card hands this object back to the card host through addCard. When a
 * rating is checked and the thank-you card is enabled, the last rating time is saved, the summary
 * is torn down and a thank-you dialog takes its place.
 */
package app.core

import android.content.res.Resources
import android.support.v7.app.AppCompatActivity
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import com.obvaria.app.kilatrewrite.R
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.snapcard.STATE
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.orders.ui.ordersummary.OrderSummaryView
import kotlinx.coroutines.launch

class OrderSummaryHomeCard(
    val activity: AppCompatActivity,
    private val orderFeatureFlags: TippingExperimentConfig,
    private val expandOnShow: Boolean,
    val dialogFeatureLifecycleManager: SnapCardHost,
    val ordersHandler: OrderService,
    val persistence: OrderPersistence
) : SnapCardStateListener, OrderSummaryContracts.RetryListener, RatingTexts.BooleanCallback {

    /**
     * Created on first use; the snap card presenter and every summary view share this one frame.
     */
    val orderSummaryParent: ViewGroup by lazy { FrameLayout(activity) }
    var orderSummaryView: OrderSummaryView? = null
    /**
     * Hiding the card returns it to the host, and dragging it to expanded is passed to the summary
     * presenter as a back press.
     */
    private val summaryCallback = object : SnapCardStateHandler() {
        override fun onHidden() {
            dialogFeatureLifecycleManager.addCard(this@OrderSummaryHomeCard)
        }

        override fun onDraggedToExpanded() {
            orderSummaryView?.presenter?.onBackPressed()
        }
    }
    private val orderSummaryCard: SnapCardPresenter by lazy {
        // Peek height is 225 dp converted with the system display metrics, e.g. 450 px at density
        // 2.
        SnapCardPresenter(activity, orderSummaryParent, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 225f, Resources.getSystem().displayMetrics).toInt()).apply {
            card.setCallback(summaryCallback)
            card.setBaseAlpha(0.2f)
        }
    }
    /**
     * Built on first show; its button runs dismissThankYou, which dismisses it and re-adds this
     * card to the host.
     */
    private val thankYouCard by lazy {
        SingleActionDialogCard(
            activity,
            title = activity.resources.getString(R.string.thankyou_title),
            description = activity.resources.getString(R.string.thankyou_description),
            illustration = Illustration.DRIVER_REFFERAL_SPOT_HERO_DRIVER_SUCCESSFULLY_ADDED,
            buttonText = activity.resources.getString(R.string.welcome),
            buttonClickListener = ::dismissThankYou
        )
    }

    /**
     * Builds the summary view for the order into this card's parent. A given summary is shown at
     * once; a null one is loaded through the order handler. The source names where the rating
     * was opened from ("RatingPopup" or "BookingComplete").
     */
    fun setUpOrderSummary(orderSummary: OrderSummary?, orderNumber: String, source: String) {
        // Clears any earlier summary so repeated calls leave exactly one summary view in the
        // parent.
        orderSummaryParent.removeAllViews()
        val summaryView = OrderSummaryView(activity, orderSummaryParent, { dialogFeatureLifecycleManager.addCard(this) }, this,
            (activity.application as LauncherProvider).launcher)
        summaryView.callback = this
        val controller = OrderSummaryController(activity, orderSummary, ordersHandler, orderNumber, orderFeatureFlags)
        summaryView.presenter.onReasonSelected(controller, FeedbackData(summaryView.eventTracker, ordersHandler.serviceType, orderNumber, source))
        orderSummaryParent.addView(summaryView.rootView)
        // Kept so the drag-to-expanded callback can reach the presenter; it stays null until the
        // first setup.
        orderSummaryView = summaryView
    }

    private fun dismissThankYou() {
        thankYouCard.dismiss()
        dialogFeatureLifecycleManager.addCard(this@OrderSummaryHomeCard)
    }

    /**
     * Records the current time as the last rating time in a coroutine tied to the activity's
     * lifecycle, then hides the snap card.
     */
    override fun onExpanded() {
        activity.lifecycleScope.launch {
            persistence.lastRatingTimeMillis = System.currentTimeMillis()
        }
        orderSummaryCard.hide()
    }

    /**
     * On collapse the card is shown again and forced back to the expanded state.
     */
    override fun onCollapsed() {
        orderSummaryCard.show()
        orderSummaryCard.card.setState(STATE.EXPANDED)
    }

    override fun onRetry() {
        orderSummaryCard.card.setState(STATE.EXPANDED)
    }

    /**
     * Reshown after a dismissal, but only expanded when expandOnShow is true; otherwise its state
     * is left as is.
     */
    override fun onDismissed() {
        orderSummaryCard.show()
        if (expandOnShow)
            orderSummaryCard.card.setState(STATE.EXPANDED)
    }

    /**
     * Any state other than HIDDEN, collapsed included, counts as visible.
     */
    override fun isVisible(): Boolean {
        return orderSummaryCard.card.getState() != STATE.HIDDEN
    }

    /**
     * Only a checked box with the thank-you card enabled shows the thank-you; every other case
     * returns this card to the host at once.
     */
    override fun onCheckedChanged(checked: Boolean) {
        if (checked && orderFeatureFlags.isThankyouCardEnabled()) {
            activity.lifecycleScope.launch {
                persistence.lastRatingTimeMillis = System.currentTimeMillis()
            }
            orderSummaryCard.hide()
            // Removes the summary view so nothing stale stays in the parent behind the thank-you
            // dialog.
            orderSummaryParent.removeAllViews()
            thankYouCard.show()
        } else {
            dialogFeatureLifecycleManager.addCard(this)
        }
    }

}
