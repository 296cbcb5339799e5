package app.core

import com.obvaria.food.viewmodels.DishListItem

/**
 * Taps on a cross-sell dish card: add the dish to the cart, or open its details.
 */
sealed class CrossSellEvent : UserAction {
    data class AddDish(val dish: DishListItem.DishItem) : CrossSellEvent()
    data class OpenDish(val dish: DishListItem.DishItem) : CrossSellEvent()
}
