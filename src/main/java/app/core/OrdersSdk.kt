/*
 * Holds the process-wide orders dependency component and database, both unset until initOrdersSdk
 * runs, and builds ratings handlers from a host's parts. Initialisation builds and stores the
 * component immediately and registers a listener that wipes order data on logout. It opens the
 * database later, on the database thread.
 */
package app.core

import android.app.Application
import android.support.v7.app.AppCompatActivity
import com.obvaria.orders.database.OrderCacheDatabase
import com.obvaria.orders.deps.OrdersModule
import com.obvaria.orders.dfs.RatingsHandler

class OrdersSdk {
  companion object {
    lateinit var ordersComponent: OrdersInjector
    lateinit var ordersDatabase: OrderCacheDatabase

    fun initOrdersSdk(
      userId: String,
      networkClient: NetworkClient,
      coreAuth: CoreAuthService,
      analyticsComponent: AnalyticsModule.AnalyticsTracker2,
      config: OrderSummaryContract2,
      goPaySdk: ContactsStore,
      application: Application
    ) {
      // The database is assigned asynchronously. Work queued through the same single-thread runner
      // after this call sees it set, but reading it anywhere before this block runs throws,
      // because it is lateinit.
      OrdersDatabaseRunner.runWithOrdersDb {
        ordersDatabase = (OrderCacheDatabase.Companion).getInstance(application)
      }
      val ordersComponent = OrdersComponent.builder()
        .setCustomerId(userId)
        .setEventTracker(analyticsComponent.eventTracker)
        .setAnalytics(coreAuth.sessionCache)
        .setNetworkClient(networkClient)
        .setSession(goPaySdk)
        .setApplication(application)
        .setOrdersModule(OrdersModule.instance)
        .setOrdersConfig(config)
        .setAppType(config.map.appType)
        .build()
      OrdersSdk.ordersComponent = ordersComponent
      analyticsComponent.eventBus.register(OrdersDataResetListener(application))
    }

    /**
     * The tipping config is built from the host's order summary contract header, bottom sheet and
     * status view.
     */
    internal fun createRatingsHandler(
      activity: AppCompatActivity,
      dialogFeatureLifecycleManager: SnapCardHost,
      launcher: OrderServiceHost,
      ordersRegistry: OrderServiceRegistry
    ) = RatingsHandler(
      activity,
      dialogFeatureLifecycleManager,
      launcher.networkComponent.client,
      ordersRegistry.services,
      launcher.authDataSource.sessionCache,
      TippingExperimentConfig(
        launcher.orderSummaryContract.header,
        launcher.orderSummaryContract.bottomSheet,
        launcher.orderSummaryContract.statusView
      )
    )
  }
}
