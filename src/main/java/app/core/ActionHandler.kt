package app.core

import com.obvaria.food.analytics.properties.SourceOfDishAddedOrRemoved
import com.obvaria.food.ui.shuffle.ShuffleParams
import com.obvaria.food.viewmodels.DishListItem
import rx.Observable

/**
 * The cart actions of the dishes on a shuffle page: a dish goes into the cart for the restaurant
 * whose dish list shows it, asking first when the cart holds another restaurant's dishes.
 */
class ActionHandler(private val workflow: ShuffleLoader, private val shuffleParams: ShuffleParams) {

    /**
     * Sets the dish's quantity to [index] in the cart; emits whether the cart was changed, nothing
     * when the change was declined or the dish's restaurant is not stored. A successful add is
     * tracked with [sourceOfAction].
     */
    fun addToCart(
        dishItem: DishListItem.DishItem,
        index: Int,
        isLiked: Boolean,
        sourceOfAction: SourceOfDishAddedOrRemoved,
        previousRestaurantCallback: () -> Observable<Boolean>
    ): Observable<Boolean> {
        val restaurant = workflow.store.getDishRestaurant(shuffleParams.displayParams, dishItem)
            ?: return Observable.empty()
        val changeResto = { Unit }
        return workflow.cartService.addDishChecked(
            if (dishItem.isManualItem) dishItem.manualItemId else dishItem.smDishId,
            restaurant,
            workflow.store.getDiscovery(shuffleParams.displayParams),
            workflow.store.getSearchId(shuffleParams.displayParams),
            workflow.DishAddedFunction(dishItem, shuffleParams, index, changeResto, sourceOfAction),
            previousRestaurantCallback
        ).doOnNext(workflow.DishAddedSubscriber(dishItem, shuffleParams, index, changeResto, sourceOfAction))
    }

    /** Stores the note typed for the cart item with this menu id. */
    fun updateNote(dish: Int, note: String) = workflow.cartService.setDishNote(dish, note)
}
