package app.core

import android.app.Activity
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import com.obvaria.gopay.sdk.network.GoPayError
import com.obvaria.orders.database.UserSubmittedRating
import com.obvaria.orders.dfs.RatingService
import com.google.gson.Gson
import retrofit2.Response
import rx.functions.Action1

class Order(
    private val activity: Activity,
    val orderNumber: String,
    val ordersHandler: OrderSummaryProvider,
    val user: SessionCache,
    private val networkClient: NetworkClient,
    val orderFeatureFlags: TippingExperimentConfig,
    val goPaySdk: ContactsStore,
    private val driverId: String
) {
    /**
     * Upper bound for offered tips. It is 0 when the accessor returns null, so positive tips are
     * filtered out until TipRequestCallback sets a value.
     */
    private var maxRating: Float = goPaySdk.getLastKnownBalance()?.balance?.toFloat() ?: 0f

    val ratingRepository =
        FeedbackReasonsFetcher(networkClient, user, (activity.applicationContext as LauncherProvider).launcher.orderSummaryContract.map.appType)

    val ratingService = networkClient.create(RatingService::class.java)
    val ratingTips = MediatorLiveData<List<FeedbackReasonWithRatings>>()

    /**
     * The reasons last read from the local cache for this order's service type and language.
     */
    val historyCache = ArrayList<FeedbackReasonWithRatings>()
    val bookings: LiveData<List<FeedbackReasonWithRatings>> get() = ratingTips

    /**
     * Runs on the orders database thread: asks the server for reasons (once per fetcher), then
     * feeds the cached reasons into ratingTips on the main thread.
     */
    class ReasonsLoader(private val order: Order) : () -> Unit {
        override fun invoke() {
            order.ratingRepository.fetchFeedbackReasons()
            // The fetcher stores "in" as "id", so the cache is read with the same mapping.
            val lang = order.user.language
            val reasons = OrdersSdk.ordersDatabase.feedbackDao
                .observeReasons(order.ordersHandler.serviceType, if (lang == "in") "id" else lang)
            order.activity.runOnUiThread {
                order.ratingTips.addSource(reasons) { it: List<FeedbackReasonWithRatings>? ->
                    order.historyCache.clear()
                    if (it != null) order.historyCache.addAll(it)
                    order.ratingTips.value = ArrayList(order.historyCache)
                }
            }
        }
    }

    /**
     * Stores the rating and its reasons locally before the submit, so SyncRatingsTask can resend it.
     */
    class SaveRatingTask(private val rating: UserSubmittedRating) : () -> Unit {
        override fun invoke() {
            OrdersSdk.ordersDatabase.routeDao.insertRating(rating)
            rating.reasons.forEach { OrdersSdk.ordersDatabase.routeDao.insertReason(it) }
        }
    }

    /**
     * A successful submit removes the stored copy; a failed one leaves it for the next sync.
     */
    class SubmitResultHandler(private val order: Order) : Action1<Response<Void>> {
        override fun call(response: Response<Void>) {
            if (response.isSuccessful) {
                OrdersDatabaseRunner.runWithOrdersDb {
                    OrdersSdk.ordersDatabase.routeDao.deleteRatingsFor(order.orderNumber)
                }
            }
        }
    }

    object SubmitErrorLogger : Action1<Throwable> {
        override fun call(error: Throwable) {
            Logger.error(error)
        }
    }

    private fun filterTipsByRating(): ArrayList<Float> {
        // Keeps the tips not above maxRating. For example, [5, 10, 20] with a max of 10 gives [5,
        // 10].
        return Gson().fromJson<Array<Float>>(orderFeatureFlags.dfsTipsJson, Array<Float>::class.java)
            .filterTo(ArrayList()) { it <= maxRating }
    }

    /**
     * Tips come first only for ratings of 4 or more with the flag on.
     */
    fun shouldShowTip(rating: Int) = rating >= 4 && orderFeatureFlags.showTipsFirst
    class TipRequestCallback(
        private val order: Order,
        private val scoreListener: ScoreListener
    ) : ResponseCallback<Number> {
        override fun onSuccess(result: Number?) {
            // Stores the fetched amount as the new bound before re-filtering, so the listener gets
            // tips capped by it.
            order.maxRating = result!!.toLong().toFloat()
            scoreListener.onScoresChanged(order.filterTipsByRating())
        }

        override fun onError(error: GoPayError): Boolean {
            // On error the listener is cleared rather than given stale tips.
            scoreListener.onClear()
            return true
        }
    }
}
