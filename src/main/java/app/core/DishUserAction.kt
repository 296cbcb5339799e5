package app.core

import com.obvaria.food.viewmodels.DishListItem

/** An action raised by one dish row of a dish-list card, together with the dish it came from. */
data class DishUserAction(val dish: DishListItem.DishItem, val action: UserAction) : ShuffleUserAction
