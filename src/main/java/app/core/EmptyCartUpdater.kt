/*
 * Action that replaces the cart with the received one through updateCart, but only when the
 * current cart has no items.
 */
package app.core

import com.obvaria.food.cart.Cart
import rx.functions.Action1

class EmptyCartUpdater(private val controller: HomeCardsController) : Action1<Cart> {

  override fun `call`(cart: Cart) {
    if (controller.cartService.cart.items.isEmpty()) {
      controller.cartService.updateCart { cart }
    }
  }
}
