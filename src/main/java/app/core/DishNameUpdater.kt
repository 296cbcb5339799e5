/*
 * Updates a cart entry from an edited dish. An existing entry keeps its other fields but takes the
 * selected dish's name, price, quantity and note; with no existing entry, the selected dish is
 * returned as is.
 */
package app.core


import com.obvaria.food.viewmodels.copy
import com.obvaria.food.viewmodels.DishListItem.DishItem

class DishNameUpdater(private val selectedDishItem: DishItem) : Function1<DishItem?, DishItem> {

    override fun invoke(dish: DishItem?): DishItem {
        dish?.let {
            return it.copy(
                    name = selectedDishItem.name,
                    price = selectedDishItem.price,
                    quantity = selectedDishItem.quantity,
                    note = selectedDishItem.note
            )
        } ?: return selectedDishItem
    }
}
