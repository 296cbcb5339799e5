/*
 * Sets a dish's quantity. An existing entry gets newQuantity and the captured like flag: quantity
 * 2 unliked, with newQuantity 3 and isLikedByUser true, becomes quantity 3 liked. With no entry,
 * the captured dishItem is copied with newQuantity and keeps its own like flag.
 */
package app.core


import com.obvaria.food.viewmodels.copy
import com.obvaria.food.analytics.properties.SourceOfDishAddedOrRemoved
import com.obvaria.food.viewmodels.DishListItem.DishItem

@SuppressWarnings("LongParameterList")
class DishQuantityUpdater(private val restaurantStateManager: RestaurantStateManager,
                          private val newQuantity: Int,
                          private val isLikedByUser: Boolean,
                          private val dishItem: DishItem,
                          private val changeRestaurant: () -> Unit,
                          private val source: SourceOfDishAddedOrRemoved
) : Function1<DishItem?, DishItem> {

    override fun invoke(dish: DishItem?): DishItem {
        return dish?.copy(quantity = newQuantity, isLikedByUser = isLikedByUser)
                ?: dishItem.copy(quantity = newQuantity)
    }
}
