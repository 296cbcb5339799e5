/*
 * Handles a rated order either through a new summary flow or by handing control back to a callback
 * the caller supplies. Construction injects the feature config and the app type, so both are ready
 * before cacheOrProceed runs. In the new flow, the order is written to the orders database with
 * its rating and the current time. The summary is stored as JSON when summary data is present, and
 * then the activity is left for an order screen or the home screen.
 */
package com.obvaria.orders.dfs


import javax.inject.Inject
import android.app.Activity
import app.core.AppType
import app.core.HomeIntents
import app.core.OrderPersistence
import app.core.OrderSummaryCache
import app.core.OrdersDatabaseRunner
import app.core.OrdersSdk
import app.core.TippingExperimentConfig
import app.core.TransportIntents
import app.core.lifecycleScope
import app.core.scanForActivity
import com.obvaria.launchpad.launcher.OrderSummaryData
import com.obvaria.orders.database.UnratedOrder
import kotlinx.coroutines.launch

class OrderSummaryProductComponent private constructor(
  private val activity: Activity,
  private val oldFlowListener: Runnable,
  private val orderNumber: String,
  private val rating: Int
) {

  /**
   * This is the public entry point, and it wraps the Kotlin lambda in a Runnable for the private
   * constructor.
   */
  constructor(
    activity: Activity,
    oldFlowListener: () -> Unit,
    orderNumber: String,
    rating: Int
  ) : this(activity, Runnable(oldFlowListener), orderNumber, rating)
  @Inject
  lateinit var orderFeatureFlags: TippingExperimentConfig
  @Inject
  lateinit var appType: AppType

  private val orderSummaryData: OrderSummaryData? = null

  init {
    OrdersSdk.ordersComponent.injectOrderSummaryProductComponent(this)
  }

  // Returns false when the order is cached and the user is sent home, true when the old flow handles it.
  fun cacheOrProceed(): Boolean {
    if (orderFeatureFlags.newSummaryFlowEnabled) {
      OrdersDatabaseRunner.runWithOrdersDb {
        OrdersSdk.ordersDatabase.locationDao.insertOrders(
          listOf(UnratedOrder(orderNumber, rating, false, System.currentTimeMillis(), 0))
        )
        orderSummaryData?.let {
          OrdersSdk.ordersDatabase.orderDao.insertSummary(
            OrderSummaryCache(
              it.orderNumber,
              OrderSummaryCache.getGson().toJson(orderSummaryData)
            )
          )
        }
        goHome()
      }
      // The false result only reports that the new flow was taken; it does not reflect what
      // happens inside the database block.
      return false
    }
    oldFlowListener.run()
    return true
  }

  private fun goHome() {
    // If scanForActivity returns null, the safe call yields null and !! throws a
    // NullPointerException.
    activity.scanForActivity()?.lifecycleScope!!.launch {
      // The GojekSingapore app type opens this order's screen with a summary flag, and every other
      // type opens home. Both branches record the order as the completed active booking.
      if (appType.name == "GojekSingapore") {
        val updatedIntent =
          TransportIntents.Companion.createOrderIntent(activity, orderNumber, 50).apply {
            putExtra("order_summary_intent", true)
          }
        OrderPersistence(activity.application).completedActiveBooking = orderNumber
        activity.finish()
        activity.startActivity(updatedIntent)
      } else {
        activity.finish()
        val intent = HomeIntents.createHomeIntent(activity, null)
        OrderPersistence(activity.application).completedActiveBooking = orderNumber
        activity.startActivity(intent)
      }
    }
  }
}
