/*
 * On a logout event, clears every orders database table and zeroes the stored last sync time, on
 * the database thread.
 */
package app.core

import android.app.Application
import org.greenrobot.eventbus.Subscribe

class OrdersDataResetListener(
  private val application: Application
) {

  @Subscribe
  fun onEvent(event: LogoutEvent) {
    OrdersDatabaseRunner.runWithOrdersDb {
      with(OrdersSdk.ordersDatabase) {
        clearAllTables()
        OrderPersistence(application).lastSyncTime = 0L
      }
    }
  }
}
