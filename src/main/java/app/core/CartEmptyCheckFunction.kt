/*
 * No-argument callback that shows the dishes-loaded state only when the cart has no items.
 */
package app.core

import com.obvaria.food.ui.checkout.CheckOutContract

class CartEmptyCheckFunction(
    private val presenter: CheckOutPresenter) : kotlin.jvm.functions.Function0<kotlin.Unit> {
  override fun invoke() {
    if (presenter.workflow.cartService.cart.items.isEmpty()) {
      (presenter.view as CheckOutContract.View).showDishesLoaded()
    }
    // This refresh runs whether or not the cart was empty.
    presenter.refreshCheckout()
  }
}
