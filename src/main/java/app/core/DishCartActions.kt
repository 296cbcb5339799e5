package app.core

import com.obvaria.food.analytics.properties.SourceOfDishAddedOrRemoved
import com.obvaria.food.viewmodels.DishListItem
import rx.Observable
import rx.Single

/** What a dish list can do with the cart and with likes, whichever screen hosts it. */
interface DishCartActions {

    /** Stores the note typed for the cart item with this menu id. */
    fun setDishNote(smDishId: Int, note: String)

    /**
     * Sets the dish's quantity in the cart; [changeRestaurant] asks the user first when the cart
     * belongs to another restaurant. Emits whether the cart was changed.
     */
    fun addToCart(dish: DishListItem.DishItem, quantity: Int, isLiked: Boolean, source: SourceOfDishAddedOrRemoved,
                  changeRestaurant: () -> Single<Boolean>): Observable<Boolean>

    /** Likes or unlikes the dish; completes once the server accepted it. */
    fun like(dish: DishListItem.DishItem, isLiked: Boolean): Observable<Unit>
}
