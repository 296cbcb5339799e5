/*
 * Loads the order history through the loader and turns each JSON order into an OrderDataItem via
 * the subclass's createOrderItem, reporting progress and results to the sync listener. onStart and
 * onCancel both start a fetch and keep the returned subscription so that onEnd can cancel them
 * all. onSuccess keeps each order's raw JSON under its order number, so that onItemChanged can
 * later hand the matching service, item and raw JSON to the view. Orders that fail to parse are
 * logged and left out of the list.
 */
package app.core

import rx.Subscription

import afu.org.checkerframework.checker.regex.RegexUtil
import android.util.SparseArray
import org.json.JSONArray
import org.json.JSONObject

abstract class OrderListPresenter(
    private val view: ListenerContracts.SyncListener,
    protected var orderProducts: SparseArray<OrderService>,
    protected val eventHandler: OrderDetailsTracker,
    private val dataManager: OrdersHistoryLoader
                                 ) : ListenerContracts.ItemListener, OrdersHistoryLoader.OrdersHistoryCallback {

    /**
     * Stays null until the first successful load and decides whether onStart signals the view with
     * true.
     */
    private var orders: JSONArray? = null
    private val subscriptions = HashSet<Subscription>()
    /**
     * Keyed by orderNo, so when two orders share a number the later JSON replaces the earlier,
     * while both items stay in orderItems.
     */
    protected val orderJsonByKey = HashMap<String, JSONObject>()
    protected var orderItems: List<OrderDataItem> = emptyList()

    override fun onStart() {
        // Only a start with no loaded result sends true; later starts fetch again without that
        // signal.
        if (orders == null) {
            view.onFinished(true)
        }
        // The loader may return no subscription, in which case nothing is tracked for onEnd.
        dataManager.fetchOrdersHistory(this)?.also {
            subscriptions.add(it)
        }
    }

    override fun onEnd() {
        val subIter = subscriptions.iterator()
        while (subIter.hasNext()) {
            subIter.next().unsubscribe()
        }
    }

    override fun onSuccess(orders: JSONArray) {
        this.orders = orders
        view.onFinished(false)
        val filteredItems = mutableListOf<OrderDataItem>()
        for (i in 0 until orders.length()) {
            // An element that is not a JSONObject throws here, outside the per-order try in
            // parseOrderItem.
            val orderJson = orders.get(i) as JSONObject
            val orderItem = parseOrderItem(orderJson)
            if (orderItem != null) {
                orderJsonByKey[orderItem.orderNo] = orderJson
                filteredItems.add(orderItem)
            }
        }
        this.orderItems = filteredItems

        // An empty result reports an error and is still passed to onItemsLoaded as an empty list.
        if (this.orderItems.isEmpty()) {
            view.onError()
        }

        view.onItemsLoaded(this.orderItems)
    }

    override fun onCancel() {
        view.onFinished(true)
        dataManager.fetchOrdersHistory(this)?.also {
            subscriptions.add(it)
        }
    }

    final override fun onFailure() {
        // Both calls happen for every failure, before the connectivity check decides on onCancel.
        this.view.onFinished(false)
        this.view.onComplete()

        val appContext = this.dataManager.application.applicationContext
        // onCancel is called only when isNetworkConnected returns false for the application context.
        if (!appContext.isNetworkConnected()) {
            this.view.onCancel()
        }
    }

    override fun onItemChanged(id: Int, orderItem: OrderDataItem) {
        dispatchOrderItem(orderItem)
    }

    protected open fun dispatchOrderItem(orderItem: OrderDataItem) {
        // SparseArray.get returns null for an unregistered service type, so such items are not
        // dispatched.
        val serviceOrder = orderProducts.get(orderItem.serviceType)
        if (serviceOrder != null) {
            // The JSON lookup can give null when the item's order number was not in the last
            // loaded batch.
            view.onResponse(serviceOrder, orderItem, orderJsonByKey[orderItem.orderNo])
        }
    }

    private fun parseOrderItem(orderJson: JSONObject): OrderDataItem? {

        // The value must be a Double; this cast runs outside the try below, so a failure here is
        // not caught by it.
        val serviceType = (orderJson["serviceType"] as Double).toInt()
        var orderItem: OrderDataItem? = null

        try {
            orderItem = createOrderItem(serviceType, orderJson)
        } catch (ex: Exception) {
            // The log carries the service name and the full JSON, and the method then returns null
            // so the order is skipped.
            Logger.log(
                "Could not parse item for service type: " +
                    ServiceTypes.ServiceTypeLookup.getServiceName(serviceType) + "\n" +
                    orderJson.toString(),
                ex)
            Logger.debug(ex)
        }

        return orderItem
    }

    /**
     * Subclasses may throw to reject an order; parseOrderItem turns that into a skipped entry.
     */
    protected abstract fun createOrderItem(serviceType: Int, orderJson: JSONObject): OrderDataItem
}
