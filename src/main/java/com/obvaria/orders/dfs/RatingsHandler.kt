/*
 * Checks for unrated orders and schedules their display, choosing between a legacy manager and a
 * newer flow by a feature flag. In the newer flow it starts a checker whose callback sets a shared
 * flag. It then launches a delayed coroutine that reads that flag to decide how long to wait
 * before showing the orders. It also syncs submitted ratings and fetches feedback reasons when
 * none are stored for the current language.
 */
package com.obvaria.orders.dfs


import javax.inject.Inject
import android.support.v7.app.AppCompatActivity
import app.core.SessionCache
import app.core.FeedbackReasonsFetcher
import app.core.NetworkClient
import app.core.OrderPersistence
import app.core.OrderService
import app.core.OrdersSdk
import app.core.SnapCardHost
import app.core.TippingExperimentConfig
import app.core.OrdersDatabaseRunner.runWithOrdersDb
import app.core.LauncherProvider
import app.core.UnratedOrdersDisplayer
import app.core.OrderRatingManager
import app.core.RatingSubmitter
import app.core.UnratedOrderChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

internal class RatingsHandler(
    private val activity: AppCompatActivity,
    private val dialogFeatureLifecycleManager: SnapCardHost,
    private val networkClient: NetworkClient,
    private val orderHandlers: Map<Int, OrderService>,
    private val user: SessionCache,
    private val orderFeatureFlags: TippingExperimentConfig
) {

    /**
     * Makes the legacy fetch run at most once per handler instance, however often the activity
     * check repeats.
     */
    private var legacyFetchStarted = false

    /**
     * Runs the delayed display of unrated orders; cancelled by [releaseRating] when the activity
     * goes away.
     */
    private val scope = MainScope()
    /**
     * Set by the checker's callback and read by the display coroutine after its first delay, so
     * only a callback that has arrived by then adds the extra wait.
     */
    private var unratedOrdersShown = false

    /**
     * The application context must implement LauncherProvider, or this cast throws during
     * construction.
     */
    private val orderRepository = FeedbackReasonsFetcher(
        networkClient,
        user,
        (activity.applicationContext as LauncherProvider).launcher.orderSummaryContract.map.appType
    )

    private val submittedRatingsSyncer by lazy {
        RatingSubmitter(activity, networkClient)
    }

    private val unratedOrdersDisplayer by lazy {
        UnratedOrdersDisplayer(
            activity, dialogFeatureLifecycleManager, orderHandlers, persistence, orderFeatureFlags
        )
    }

    private val unratedOrdersFetcher by lazy {
        UnratedOrderChecker(activity,
            networkClient, orderHandlers, persistence, orderFeatureFlags
        )
    }

    val legacyRatingsHandler by lazy {
        OrderRatingManager(activity, orderHandlers, networkClient)
    }

    @Inject
    lateinit var persistence: OrderPersistence

    /**
     * Fills persistence, which the lazy displayer and checker read only on first use, after
     * construction has finished.
     */
    init {
        OrdersSdk.ordersComponent.injectRatingsHandler(this)
    }

    fun fetchUnratedOrders(checkFromButton: Boolean = false, checkOnActivity: Boolean = false) {

        // The legacy path runs only for activity checks that did not come from the button; the new
        // path runs only for calls that are not activity checks. refresh() passes neither flag, so
        // it reaches only the new path.
        if (!orderFeatureFlags.newSummaryFlowEnabled) {
            if (!checkFromButton && !legacyFetchStarted && checkOnActivity) {
                legacyFetchStarted = true
                legacyRatingsHandler.fetchUnratedBookings()
            }
        } else if (!checkOnActivity) {
            unratedOrdersFetcher.fetchUnratedOrders {
                unratedOrdersShown = true
            }
            scope.launch {
                // The total wait is 600 ms, or 1200 ms if the flag was set in time.
                delay(600L)
                // Wait a bit longer when a new rating has just been received
                if (unratedOrdersShown) {
                    delay(600L)
                }
                withContext(Dispatchers.Main) {
                    unratedOrdersDisplayer.showUnratedOrders()
                }

            }
            // Starts right away, without waiting for the delayed display.
            submittedRatingsSyncer.syncSubmittedRatings()

            // Older JDKs report Indonesian as "in" instead of "id"
            val locale = Locale.getDefault().language.let {
                if (it == "in") "id" else it
            }
            runWithOrdersDb {
                // Fetches reasons only when none are stored for this language; for example, a
                // default language of "in" is looked up as "id".
                if (OrdersSdk.ordersDatabase.feedbackDao.countByOrder(locale) == 0) {
                    orderRepository.fetchFeedbackReasons()
                }
            }
        }
    }

    /**
     * Checks for unrated orders again, as when the home screen is shown.
     */
    fun refresh() = fetchUnratedOrders()

    /**
     * Stops a pending display of unrated orders; called when the activity is destroyed.
     */
    fun releaseRating() {
        scope.cancel()
    }
}
