package app.core

import android.app.Activity
import android.arch.lifecycle.MediatorLiveData
import com.obvaria.gopay.sdk.network.GoPayError
import com.obvaria.orders.dfs.RatingService
import com.google.gson.Gson

class Order(
    private val activity: Activity,
    val orderNumber: String,
    val ordersHandler: OrderStatusData,
    val user: AppConfiguration,
    private val networkClient: SdkClient,
    val orderFeatureFlags: TippingExperimentConfig,
    val goPaySdk: GoPayBalanceAccessor,
    private val driverId: String
) {
    /**
     * Upper bound for offered tips. It is 0 when the accessor returns null, so positive tips are
     * filtered out until TipRequestCallback sets a value.
     */
    private var maxRating: Float = goPaySdk.getRatingAmount()?.toLong()?.toFloat() ?: 0f

    val ratingRepository =
        FeedbackReasonsFetcher(networkClient, user, (activity.applicationContext as AppComponentProvider).component.sessionComponent.appConfig.appType)

    val ratingService = networkClient.createService(RatingService::class.java)
    val ratingTips = MediatorLiveData<List<FeedbackReasonWithRatings>>()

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
