/*
 * No-argument callback that clears the cart on the view, then has the presenter apply the cart
 * state.
 */
package app.core

import com.obvaria.food.ui.checkout.CheckOutContract

class CartEmptyFunction(private val presenter: CheckOutPresenter) : () -> Unit {
  override fun invoke() {
    (presenter.view as CheckOutContract.View).clearCart()
    presenter.applyCartState()
  }
}
