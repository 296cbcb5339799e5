/*
 * Holds the SubscriptionBar view and two subscriptions, and opens the subscriptions page when the
 * bar reports an Empty action.
 */
package app.core

import android.os.Bundle
import com.obvaria.food.analytics.properties.SourceOfSubscriptions
import com.obvaria.food.navigation.Page
import com.obvaria.food.ui.components.subscription.SubscriptionBar
import com.obvaria.food.ui.subscriptions.SubscriptionsParams
import javax.inject.Inject
import rx.Subscription

class SubscriptionBarController @Inject constructor(
  private val workflow: SubscriptionStatusLoader
) {

  lateinit var view: SubscriptionBar
  /**
   * Both subscription fields delegate storage to SubscriptionHolder.
   */
  var apiSubscription: Subscription? by SubscriptionHolder()
  var barClickSubscription: Subscription? by SubscriptionHolder()

  fun onUserAction(t: UserAction?) {
    // A null action or any other action type does nothing.
    if (t is SubscriptionBarAction.Empty) {
      Page.SUBSCRIPTIONS.launch(
        view.context,
        view.featureConfig,
        Bundle().apply {
          // The page receives its parameters under the "subscriptions_params" key, tagged with
          // BOOKING_CONFIRMATION as the source.
          putParcelable(
            "subscriptions_params",
            SubscriptionsParams(SourceOfSubscriptions.BOOKING_CONFIRMATION, 1)
          )
        }
      )
    }
  }
}
