package app.core

/**
 * One ordered item row of the post-booking order card: its name and quantity.
 */
data class OrderItemViewModel(val name: String, val quantity: Int)
