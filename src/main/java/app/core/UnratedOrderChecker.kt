/*
 * Fetches unrated orders from the rating service on an IO scheduler, stores them in the orders
 * database and, for each order with no cached summary, asks that order's service handler for
 * summary data, which is cached when it arrives. The map step runs the database work through
 * OrdersDatabaseRunner and invokes the caller's listener once per order that had no summary, even
 * if no handler exists for its service type. Summaries are stored as Gson JSON keyed by order
 * number, and the completion time is written only for orders newer than the last sync time.
 */
package app.core

import rx.functions.Func1
import rx.Subscription
import rx.schedulers.Schedulers

import android.support.v7.app.AppCompatActivity
import com.obvaria.launchpad.launcher.OrderSummaryData
import com.obvaria.orders.database.UnratedOrder
import com.obvaria.orders.dfs.RatingService
import com.obvaria.orders.dfs.UnratedOrders

class UnratedOrderChecker(
    private val activity: AppCompatActivity,
    private val networkClient: NetworkClient,
    private val orderHandlers: Map<Int, OrderService>,
    private val persistence: OrderPersistence,
    private val orderFeatureFlags: TippingExperimentConfig
) {
    /**
     * Assigned by fetchUnratedOrders; reading it before the first fetch throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var subscription: Subscription
    /**
     * The service is created from the network client on first use and then reused.
     */
    private val ratingService by lazy { networkClient.create(RatingService::class.java) }

    private fun cacheOrderSummary(orderSummaryData: OrderSummaryData) {
        OrdersDatabaseRunner.runWithOrdersDb({
            val locations = OrdersSdk.ordersDatabase.locationDao.getOrdersByNumber(orderSummaryData.orderNumber)
            // Caches only when a location row exists for the order, which checkUnratedOrders
            // inserts before handling.
            if (locations.isNotEmpty()) {
                val summaries = OrdersSdk.ordersDatabase.orderDao.getSummaries(orderSummaryData.orderNumber)
                // An existing summary stops the insert, so a repeated delivery for the same order
                // stores nothing twice.
                if (summaries.isEmpty()) {
                    OrdersSdk.ordersDatabase.orderDao.insertSummary(
                        OrderSummaryCache(
                            orderSummaryData.orderNumber,
                            OrderSummaryCache.getGson().toJson(orderSummaryData)
                        )
                    )

                    // Completion time is recorded only for orders newer than
                    // persistence.lastSyncTime; older orders keep their summary but no completion
                    // time.
                    if (orderSummaryData.orderTime.time > persistence.lastSyncTime) {
                        OrdersSdk.ordersDatabase.locationDao.updateTimeCompleted(orderSummaryData.orderNumber, orderSummaryData.orderTime.time)
                    }
                }
            }
        }
        )
    }

    // Returns true when no summary was cached for the order yet
    private fun handleUnratedOrder(order: UnratedOrder): Boolean {
        // Returns true whenever no summary exists, even when no handler is registered for the
        // service type.
        var returnValue = false
        val summaries = OrdersSdk.ordersDatabase.orderDao.getSummaries(order.orderNumber)
        if (summaries.isEmpty()) {
            val handler = orderHandlers[order.serviceType]
            if (handler != null) {
                // The summary arrives later through onDataChanged; onDismiss is ignored.
                handler.getOrderSummaryData(null, order.orderNumber, object : OrderSummaryListener {
                    override fun onDataChanged(orderSummaryData: OrderSummaryData) {
                        cacheOrderSummary(orderSummaryData)
                    }

                    override fun onDismiss() {}
                })
            }
            returnValue = true
        }
        return returnValue
    }

	private fun checkUnratedOrders(orders: UnratedOrders, newRatingReceivedListener: () -> Unit) {
        OrdersDatabaseRunner.runWithOrdersDb {
            // A null order list inserts nothing and never calls the listener.
            orders.orders?.let { unratedOrders ->
                val database = OrdersSdk.ordersDatabase
                // Inserted before the loop so that cacheOrderSummary's location lookup finds each
                // order.
                database.locationDao.insertOrders(unratedOrders)
                unratedOrders.forEach {
                    if (handleUnratedOrder(it)) {
                        newRatingReceivedListener()
                    }
                }
            }
        }
    }

    /**
     * Adapts the checker to the map step; the Unit it returns carries no data.
     */
    private class OrdersCallback(private val checker: UnratedOrderChecker, private val onNewRating: () -> Unit) :
        Func1<UnratedOrders, Unit> {
        override fun call(o: UnratedOrders) {
            checker.checkUnratedOrders(o, onNewRating)
        }
    }

    /**
     * Fetches the unrated orders, stores them and calls [newRatingReceivedListener] for each order
     * that has no cached summary yet.
     */
    fun fetchUnratedOrders(newRatingReceivedListener: () -> Unit) {
        // The request runs on the IO scheduler, and the map runs on the thread that emits; emitted
        // values are ignored, and errors, including ones thrown during the map, are logged.
        subscription = ratingService.getUnratedOrders()
            .subscribeOn(Schedulers.io())
            .map(OrdersCallback(this, newRatingReceivedListener))
            .subscribe({}, { Logger.error(it) })
    }
}
