package app.core

import com.obvaria.food.network.response.PurchasedSubscriptionResponse
import com.obvaria.food.ui.subscriptions.SubscriptionsParams
import rx.Observable

/**
 * Loads the user's food subscriptions and purchases the selected one; [state] keeps the latest
 * data and builds the [SubscriptionState] the screens render.
 */
class SubscriptionStatusLoader(
    private val repository: PoiMetadataAdapter.FoodRepository,
    @JvmField val state: SubscriptionStateMapper
) {

  /** Fetches the available and purchased subscriptions, keeping the current selection. */
  fun loadSubscriptionStatus(params: SubscriptionsParams): Observable<SubscriptionState> =
      repository.getSubscriptionData().map {
        state.state = SubscriptionStateMapper.State.copy(state.state, it.availableSubscriptions,
            it.purchasedSubscription, null, 4)
        state.buildViewState()
      }

  /** Buys the selected subscription; a successful purchase is stored as the purchased one. */
  fun purchaseSubscription(purchaseModel: PaymentWidgetPurchaseModel): Observable<PurchasedSubscriptionResponse?> =
      repository.subscriptionRepository.purchaseProvider(state.state.selectedSubscriptionId)()
          .doOnNext {
            if (it != null) {
              state.state = SubscriptionStateMapper.State.copy(state.state, null, it, null, 5)
            }
          }
}
