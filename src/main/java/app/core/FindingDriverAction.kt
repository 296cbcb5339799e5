/*
 * Handles a placed order's number by ending the progress and payment loading states and marking
 * the pay-later profile invalid. It then opens the finding-driver page for that order and drops
 * the cart subscription before clearing promos and the cart.
 */
package app.core

import com.obvaria.food.navigation.Page
import com.obvaria.food.ui.checkout.CheckOutContract
import rx.functions.Action1

class FindingDriverAction internal constructor(private val presenter: CheckOutPresenter) : Action1<String> {
  override fun call(orderNumber: String) {
    (presenter.view as CheckOutContract.View).hideProgress()
    val paymentPresenter = presenter.workflow.paymentPresenter
    // copy keeps every other payment state field and only turns loading off.
    paymentPresenter.state = paymentPresenter.state.copy(isLoading = false)
    paymentPresenter.payLaterUserProfile.preferences.edit().putBoolean("is_paylater_user_profile_valid", false).apply()
    (presenter.view as CheckOutContract.View).navigateToPage(Page.FINDING_DRIVER, FindingDriverBundle(orderNumber)::invoke, 0)
    // The ?. call skips this when no cart subscription is held.
    presenter.cartSubscription?.unsubscribe()
    presenter.workflow.cartService.promoDishes = emptyList()
    presenter.workflow.cartService.updateCart(CartClearAction)
    (presenter.view as CheckOutContract.View).showDishesLoaded()
  }
}
