package app.core

import com.obvaria.food.cart.Cart

/**
 * Replaces any cart with a fresh empty one.
 */
object EmptyCartAction : (Cart) -> Cart {
    override fun invoke(it: Cart): Cart = Cart()
}
