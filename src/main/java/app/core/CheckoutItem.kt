package app.core

/**
 * A dish the checkout is asked to put in the cart, named by its menu item id.
 */
data class CheckoutItem(val dishId: String)
