/*
 * Pushes the items state to the view and subscribes to the returned UserAction stream, routing
 * each action to onUserAction and returning the Subscription.
 */
package app.core

import com.obvaria.food.ui.checkout.CheckOutContract
import rx.Subscription

class ShowDataSubscriptionFunction(
    private val presenter: CheckOutPresenter,
    private val item: CheckOutContract.ViewState.ItemsViewState) : () -> Subscription {
  override fun invoke() : Subscription {
    return (presenter.view as CheckOutContract.View).onModelChanged(item).subscribe(ShowDataUserActionRef(presenter)::invoke)
  }
}
