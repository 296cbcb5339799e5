/*
 * Only true clears the cart's promo dishes and sends CartClearAction; false and null do nothing.
 */
package app.core

import rx.functions.Action1

class ClearListOnSignal(private val cart: CartService) : Action1<Boolean?> {
    override fun call(clearCart: Boolean?) {
        if (clearCart == true) {
            cart.promoDishes = listOf()
            cart.updateCart(CartClearAction)
        }
    }
}
