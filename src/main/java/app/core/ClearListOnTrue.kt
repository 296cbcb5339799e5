/*
 * On true, empties promoDishes and then sends CartClearAction to the cart; false and null are
 * ignored.
 */
package app.core

import rx.functions.Action1

class ClearListOnTrue(private val cart: CartService) : Action1<Boolean?> {
    override fun call(t: Boolean?) {
        if (t == true) {
            cart.promoDishes = listOf()
            cart.updateCart(CartClearAction)
        }
    }
}
