/*
 * Watches the synced unrated orders in the orders database. For each order that passes the timing
 * and summary checks, it puts an order-summary home card on screen through the SnapCardHost.
 * showUnratedOrders wires the database source into the mediator and observes it for the activity's
 * lifecycle. onChanged then walks each non-empty list in a coroutine launched from
 * RegexUtil.mainScope(activity). ratingShown is set once a card is accepted; after that, only
 * orders still inside the DFS window can show another card.
 */
package app.core

import app.core.OrdersDatabaseRunner.runWithOrdersDb

import afu.org.checkerframework.checker.regex.RegexUtil
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.Observer
import android.support.v7.app.AppCompatActivity
import com.google.gson.Gson
import java.util.Date
import kotlinx.coroutines.launch

class UnratedOrdersDisplayer(val activity: AppCompatActivity,
                             private val dialogFeatureLifecycleManager: SnapCardHost,
                             private val orderHandlers: Map<Int, OrderService>,
                             private val persistence: OrderPersistence,
                             private val orderFeatureFlags: TippingExperimentConfig)
    : Observer<List<UnratedOrderWithSummary>> {

    /**
     * A second OrderPersistence built with the same preference name as persistence; only
     * completedActiveBooking is read and written through it.
     */
    private val orderPersistence = OrderPersistence(activity.application)
    private var ratingShown = false

    val unratedOrders = MediatorLiveData<List<UnratedOrderWithSummary>>()

    private val gson = Gson()

    override fun onChanged(wContexts: List<UnratedOrderWithSummary>?) {
        if (wContexts != null && wContexts.isNotEmpty()) {
            RegexUtil.mainScope(activity).launch {
                wContexts.forEach { wContext ->
                    if (showRatingIfEligible(wContext)) {
                        markRatingShown()
                    }
                }
            }
        }
    }

    /**
     * Shows the ratings of the synced unrated orders as the database delivers them, for as long
     * as the activity lives.
     */
    fun showUnratedOrders() {
        val syncedOrders = OrdersSdk.ordersDatabase.locationDao.syncedOrders
        unratedOrders.addSource(syncedOrders) { unratedOrders.value = it }
        unratedOrders.observe(activity, this)
    }

    private fun markRatingShown() {
        ratingShown = true
    }

    private fun showRatingIfEligible(wContext: UnratedOrderWithSummary): Boolean {
        val orderType = wContext.unratedOrder.serviceType
        // Multiplied by 1000 to compare with millisecond times; a flag value of 300 gives 300000.
        val dfsPopUpThreshold = orderFeatureFlags.dfsPopUpThreshold.toLong() * 1000
        // True when the order completed after the last rating and less than the threshold ago.
        // With a threshold of 300000 and an order completed 120000 ms ago, after the last rating,
        // this is true.
        val isShowOnDfs = persistence.lastRatingTimeMillis < wContext.unratedOrder.timeCompletedMillis && System.currentTimeMillis() - wContext.unratedOrder.timeCompletedMillis < dfsPopUpThreshold
        // Continues only if the last rating is older than the threshold or the order is inside the
        // DFS window. With the last rating 100000 ms ago and a threshold of 300000, only an
        // isShowOnDfs order gets past.
        if (!(dfsPopUpThreshold + persistence.lastRatingTimeMillis < System.currentTimeMillis() || isShowOnDfs)) {
            val lastRatingTime = Date((persistence.lastRatingTimeMillis))
            Logger.debug("Did not show rating because last rating was shown on: $lastRatingTime")
            return false
        }

        val orderHandler = orderHandlers[orderType] ?: return false
        var hasOrderSummary = wContext.orderSummary.isNotEmpty()
        // Only the first summary is parsed; a null result makes the order count as having no
        // summary.
        val orderSummaryData = if (hasOrderSummary) wContext.orderSummary[0].parseSummary(gson) else null
        if (orderSummaryData == null) {
            if (hasOrderSummary) {
                // Removes summaries that could not be parsed from the database.
                runWithOrdersDb { OrdersSdk.ordersDatabase.orderDao.deleteSummaries(wContext.unratedOrder.orderNumber) }
            }
            hasOrderSummary = false
        }
        // An order needs a usable summary or must be inside the DFS window.
        if (!(hasOrderSummary || isShowOnDfs)) {
            return false
        }
        // Once a card has been accepted, only DFS-window orders can add more.
        if (!isShowOnDfs && ratingShown) {
            return false
        }
        // Compares against the saved active booking number, then clears it, so at most one card is
        // built with isDfsScreen true for that number.
        val isDfsScreen = orderPersistence.completedActiveBooking == wContext.unratedOrder.orderNumber
        orderPersistence.completedActiveBooking = ""
        val orderSummaryHomeCard = OrderSummaryHomeCard(activity, orderFeatureFlags, isDfsScreen, dialogFeatureLifecycleManager, orderHandler, persistence)
        val orderSummaryData2 = if (orderSummaryData != null) OrderSummary(orderSummaryData, orderHandler.getOrderSummaryListeners(activity, orderSummaryData), orderHandler.getOrderSummaryResources()) else null
        // RatingPopup when a parsed summary exists, BookingComplete when only the DFS window let
        // the order through.
        val orderPayload = if (hasOrderSummary) "RatingPopup" else "BookingComplete"
        orderSummaryHomeCard.setUpOrderSummary(orderSummaryData2,
                wContext.unratedOrder.orderNumber, orderPayload)
        // Counts as shown only if the host holds the card after setup; this result drives
        // markRatingShown in onChanged.
        return orderSummaryHomeCard.dialogFeatureLifecycleManager.hasCard(orderSummaryHomeCard)
    }

}
