/*
 * When invoked, feeds the displayer's unratedOrders with the database's synced orders.
 */
package app.core

class ObserveUnratedOrdersTask(private val displayer: UnratedOrdersDisplayer) : () -> Unit {
    override fun invoke() {
        val result = displayer.unratedOrders
        result.addSource(OrdersSdk.ordersDatabase.locationDao.syncedOrders, result::setValue)
    }
}
