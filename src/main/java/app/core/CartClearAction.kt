package app.core

import com.obvaria.food.cart.Cart

/**
 * Cart update that replaces any cart with an empty one.
 */
object CartClearAction : (Cart) -> Cart {
    override fun invoke(cart: Cart): Cart = Cart()
}
