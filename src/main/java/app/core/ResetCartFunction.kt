/*
 * Clears promo dishes and empties the cart through CartClearAction, then fetches the given
 * restaurant with the captured items and discovery.
 */
package app.core

import com.obvaria.food.model.Discovery

class ResetCartFunction(
    private val presenter: CheckOutPresenter,
    private val restaurantId: String,
    private val items: List<CheckoutItem>,
    private val discovery: Discovery) : () -> Unit {
  override fun invoke() {
    presenter.workflow.cartService.promoDishes = emptyList()
    presenter.workflow.cartService.updateCart(CartClearAction)
    presenter.fetchRestaurant(restaurantId, items, discovery)
  }
}
