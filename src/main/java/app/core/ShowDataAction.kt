/*
 * For each items view state, asks the presenter to run and subscribe a callback that pushes that
 * state to the view.
 */
package app.core

import com.obvaria.food.ui.checkout.CheckOutContract
import rx.functions.Action1

class ShowDataAction internal constructor(private val presenter: CheckOutPresenter) : Action1<CheckOutContract.ViewState.ItemsViewState> {
  override fun call(item: CheckOutContract.ViewState.ItemsViewState) {
    presenter.executeAndSubscribe(
        ShowDataSubscriptionFunction(presenter, item))
  }
}
