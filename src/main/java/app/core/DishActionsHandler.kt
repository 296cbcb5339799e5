package app.core

import com.obvaria.food.analytics.properties.SourceOfDishAddedOrRemoved
import com.obvaria.food.viewmodels.DishListItem
import com.obvaria.food.viewmodels.copy
import rx.Observable
import rx.Single

/**
 * The dish list's cart and like actions on a restaurant page: dishes go into the cart for the
 * restaurant loaded in [workflow], asking first when the cart holds another restaurant's dishes.
 */
class DishActionsHandler(private val workflow: RestaurantStateManager) : DishCartActions {

    override fun setDishNote(smDishId: Int, note: String) = workflow.updateNote(smDishId, note)

    override fun addToCart(dish: DishListItem.DishItem, quantity: Int, isLiked: Boolean, source: SourceOfDishAddedOrRemoved,
                           changeRestaurant: () -> Single<Boolean>): Observable<Boolean> =
            workflow.cartService.addDishChecked(
                    if (dish.isManualItem) dish.manualItemId else dish.smDishId,
                    workflow.store.state.restaurantInfo.restaurant.toCartRestaurant(),
                    workflow.store.state.restaurantParams.discovery,
                    null,
                    { dish.copy(quantity = quantity) },
                    { changeRestaurant().toObservable() })

    override fun like(dish: DishListItem.DishItem, isLiked: Boolean): Observable<Unit> =
            workflow.socialWorkflow.socialRepository.setLiked(dish.dishId, isLiked)
                    .doOnNext { workflow.cartService.setDishLiked(dish.dishId, isLiked) }
                    .map { Unit }
}
