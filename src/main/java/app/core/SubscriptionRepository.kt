package app.core

import com.obvaria.food.network.api.SubscriptionApi
import com.obvaria.food.network.request.SubscriptionPurchaseRequest
import com.obvaria.food.network.response.PurchasedSubscriptionResponse
import com.obvaria.food.network.response.SubscriptionDataResponse
import java.util.concurrent.Callable
import javax.inject.Inject
import rx.Observable

/**
 * Each method returns a factory rather than a stream, so callers decide when the request is made;
 * nothing calls the API until the returned lambda or Callable runs, and each invocation issues a
 * fresh request.
 */
class SubscriptionRepository @Inject constructor(
    private val api: SubscriptionApi,
    @JvmField val featureConfig: FeatureConfig
) {

    /** Loads the subscription data, unwrapped from the response envelope. */
    fun subscriptionDataProvider(): () -> Observable<SubscriptionDataResponse?> = {
        api.getSubscription().map { it.data }
    }

    /** Purchases the given subscription and emits the purchased subscription, if any. */
    fun purchaseProvider(subscriptionId: String): () -> Observable<PurchasedSubscriptionResponse?> = {
        api.purchaseSubscription(subscriptionId, SubscriptionPurchaseRequest())
            .map { it.data?.purchasedSubscription }
    }

    /** Supplies an empty subscription data response. */
    fun emptySubscriptionData(): Callable<SubscriptionDataResponse> = Callable { SubscriptionDataResponse() }
}
