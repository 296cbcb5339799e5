/*
 * Handles a rating sync response: after success it deletes the order's stored rating on the orders
 * database runner, otherwise it logs.
 */
package app.core

import rx.functions.Action1

import retrofit2.Response

class OrderRatingSyncCallback<T>(private val order: Order) : Action1<T> {
    override fun call(result: T?) {
        // A result that is not a Response throws here, before any database work.
        val response = result as Response<*>
        OrdersDatabaseRunner.runWithOrdersDb {
            if (response.isSuccessful) {
                OrdersSdk.ordersDatabase.routeDao.deleteRating(order.orderNumber)
            } else {
                Logger.error("RatingCardDataManager - Call failed from server - Could not sync rating")
            }
        }
    }
}
