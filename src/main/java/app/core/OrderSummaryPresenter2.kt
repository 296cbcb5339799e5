/*
 * Shows an order summary inside a full-screen card and keeps it in step with a snap-card host,
 * acting both as the host's state listener and as the boolean callback the summary view reports
 * to. showOrderSummary rebuilds the card's content for one order, and the host's collapse, dismiss
 * and expand events show or hide that card. When the callback reports true and the experiment flag
 * allows it, the summary is swapped for a thank-you dialog whose button registers this presenter
 * with the host again.
 */
package app.core

import android.support.v7.app.AppCompatActivity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.obvaria.app.kilatrewrite.R
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.fullScreenCard.FullScreenCard
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.orders.ui.ordersummary.OrderSummaryView
import org.json.JSONObject
import app.core.RatingTexts.BooleanCallback

class OrderSummaryPresenter2(
	private val activity: AppCompatActivity,
	private val lifecycleManager: SnapCardHost,
	private val orderFeatureFlags: TippingExperimentConfig
) : SnapCardStateListener, BooleanCallback {
	private var orderSummaryView: OrderSummaryView? = null
	/**
	 * One container is reused across orders as the card's content root and is emptied before every
	 * rebuild.
	 */
	private val orderSummaryParent: ViewGroup by lazy { FrameLayout(activity) }
	private val orderSummaryCard: FullScreenCard by lazy { FullScreenCard(activity, orderSummaryParent) }
	private val thankYouCard: SingleActionDialogCard by lazy {
		SingleActionDialogCard(
			activity,
			activity.resources.getString(R.string.thankyou_title),
			activity.resources.getString(R.string.thankyou_description),
			Illustration.DRIVER_REFFERAL_SPOT_HERO_DRIVER_SUCCESSFULLY_ADDED,
			activity.resources.getString(R.string.welcome),
			{ dismissThankYouCard() })
	}

	fun showOrderSummary(orderHandler: OrderSummaryProvider, orderJson: JSONObject?, orderNumber: String): Boolean {
		// Dismissed before the content is cleared, so an open card never shows an empty container.
		if (orderSummaryCard.isShowing) {
			orderSummaryCard.dismiss()
		}
		orderSummaryParent.removeAllViews()
		val orderServiceHost = (activity.application as LauncherProvider).launcher
		// The lambda given here registers this presenter with the host later; this method itself
		// does not add it.
		val orderSummary = OrderSummaryView(
			activity,
			orderSummaryParent,
			{ lifecycleManager.addCard(this) },
			this,
			orderServiceHost
		)
		orderSummaryParent.addView(
			orderSummary.createView(
				orderHandler,
				orderJson,
				orderNumber,
				"History",
				orderSummary.orderFeatureFlags
			)
		)
		orderSummaryView = orderSummary
		// Reflects whether the host holds this presenter at this moment, before the lambda above
		// has run.
		return lifecycleManager.hasCard(this)
	}

	private fun dismissThankYouCard() {
		thankYouCard.dismiss()
		// Registering again lets the host's collapse and dismiss events bring the summary card
		// back.
		lifecycleManager.addCard(this)
	}

	override fun onCheckedChanged(isEnabled: Boolean) {
		// Both the reported value and the flag must be true; any other case only registers with
		// the host.
		if (isEnabled && orderFeatureFlags.isThankyouCardEnabled()) {
			orderSummaryCard.dismiss()
			orderSummaryParent.removeAllViews()
			// Built on first use from string resources and shown in place of the cleared summary.
			thankYouCard.show()
		} else {
			lifecycleManager.addCard(this)
		}
	}

	///////////////////////////////////////////
	//Snap Card Stuff//////////////////////////
	///////////////////////////////////////////
	override fun isVisible(): Boolean = orderSummaryCard.isShowing

	/**
	 * Expanding hides the summary; dismissing or collapsing shows it again.
	 */
	override fun onExpanded() {
		orderSummaryCard.dismiss()
	}

	override fun onDismissed() {
		orderSummaryCard.show()
	}

	override fun onCollapsed() {
		orderSummaryCard.show()
	}
}
