/*
 * Inserts the submitted rating into the orders database when invoked; its reasons are not inserted
 * here.
 */
package app.core

import com.obvaria.orders.database.UserSubmittedRating

class OrderSaveRatingAction(private val userSubmittedRating: UserSubmittedRating) : () -> Unit {
    override fun invoke() {
        val ordersDatabase = OrdersSdk.ordersDatabase
        ordersDatabase.routeDao.insertRating(userSubmittedRating)
    }
}
