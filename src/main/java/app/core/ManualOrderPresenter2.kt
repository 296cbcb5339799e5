/*
 * On subscribe, hands the view the stored restaurant location and listens to the actions it emits,
 * refreshing the view on a Refresh action and ignoring any other action.
 */
package app.core

import com.obvaria.food.ui.restaurantprofile.ManualOrderContract
import javax.inject.Inject
import rx.Subscription

internal class ManualOrderPresenter2 @Inject constructor(
  restaurantWorkflow: RestaurantStateManager
) : ManualOrderContract.Presenter() {

  private val workflow: RestaurantStateManager = restaurantWorkflow
  private var showDataSubscription: Subscription? by SubscriptionHolder()

  override fun subscribe() {
    showDataSubscription = view.onModelChanged(workflow.store.state.restaurantParams.location)
      .subscribe { onUserAction(it) }
  }

  private fun onUserAction(userAction: UserAction) {
    when (userAction) {
      is RestaurantAction.Refresh -> view.onRefresh()
    }
  }

  override fun unsubscribe() {
    // Stays null until subscribe has run.
    showDataSubscription?.unsubscribe()
  }
}
