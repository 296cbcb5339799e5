/*
 * Keeps a single shopping cart for the app. At startup it is restored from a JSON string in shared
 * preferences, and it is written back after any change that produces a different cart. Cart
 * changes go through updateCart, which runs a Cart-to-Cart function on the current cart, publishes
 * the result to getCartStream subscribers and stores it. The cart holds items of one restaurant at
 * a time, and addDishChecked asks a caller-supplied callback before emptying it for another
 * restaurant. Promo dishes are kept apart from the cart and merged with cart quantities on demand,
 * and small function classes at the end build whole new carts from menu items or earlier order
 * items.
 */
package app.core

import com.obvaria.food.viewmodels.copy
import com.obvaria.food.analytics.properties.SourceOfRetryBooking
import com.obvaria.food.cart.Cart
import com.obvaria.food.cart.CartRestaurant
import com.obvaria.food.cart.CartSource
import com.obvaria.food.model.Discovery
import com.obvaria.food.model.OngoingBooking
import com.obvaria.food.network.repository.OngoingOrderStatus
import com.obvaria.food.network.response.Items
import com.obvaria.food.network.response.Promotion
import com.obvaria.food.network.response.RestaurantMenuItemV2
import com.obvaria.food.viewmodels.DishListItem.DishItem
import com.obvaria.food.viewmodels.Friend
import com.obvaria.food.viewmodels.LikesInfo
import com.obvaria.foodcomponent.common.DishType
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import rx.BackpressureOverflow
import rx.Emitter
import rx.Observable
import rx.subjects.PublishSubject

@Singleton
class CartService @Inject constructor(
    private val preference: FoodPreference,
    private val fireBaseConfig: FirebaseServiceHolder
) {

    /**
     * Carries only changes made after subscription, so getCartStream prepends the current cart to
     * it.
     */
    private val cartSubject = PublishSubject.create<Cart>()

    /**
     * Read from the same preference key that updateCart writes; when nothing is stored, an empty
     * Cart is used.
     */
    @JvmField
    var cart: Cart = Gson().run { preference.sharedPreference.getString("gf_cart_items_v2", null)?.let { fromJson(it, Cart::class.java) } }
        ?: Cart()

    /**
     * Kept outside the cart and never persisted; setPromoDishes, addDishChecked and
     * removeManualItems replace or clear it.
     */
    @JvmField
    var promoDishes: List<DishItem> = ArrayList()

    /**
     * Looks up each promo dish by dishId among the cart items. Where a match is found, that item's
     * quantity is copied onto the promo dish, and every returned dish is retyped as a promo dish.
     * Example: promo dish "7" with quantity 0 and a cart item "7" with quantity 2 gives a promo
     * dish "7" with quantity 2.
     */
    fun mergePromoDishes(): List<DishItem> {
        val itemsMap = cart.items.associateBy({ it.dishId }, { it })
        return promoDishes.map { promoDish ->
            itemsMap[promoDish.dishId]?.let { promoDish.copy(quantity = it.quantity) } ?: promoDish
        }.toList()
            .map { it.copy(dishViewType = DishType.DISH_PROMO.type) }
            .toList()
    }

    /**
     * Kotlin runs initializers in source order, so this block must stay below cartSubject and
     * cart, because updateCart uses both. The lifetime setting is read as seconds with a default
     * of 0. With a lifetime of 3600, a cart last modified two hours ago gives 7200 > 3600, so it
     * is cleared.
     */
    init {
        // An expired cart is dropped; a restored normal cart is marked as abandoned.
        if (cart.items.isNotEmpty()
            && TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - cart.lastModifiedTime).toInt() > fireBaseConfig.firebaseService.provider.getInt("feature_gofood_cart_life_time", 0)) {
            updateCart { Cart() }
        } else if (cart.items.isNotEmpty() && cart.source.origin == "NormalCart") {
            updateCart { copy(source = CartSource.withOrigin(source, "AbandonedCart")) }
        }
    }


    /**
     * An empty cart accepts any restaurant; otherwise only the restaurant already in the cart is
     * accepted.
     */
    fun canAddFromRestaurant(restaurantId: String): Boolean {
        return cart.items.isEmpty() || cart.restaurant.isSameId(restaurantId)
    }

    /**
     * Promo dishes are cleared when the cart is empty or already holds an item with a non-blank
     * promotion id. They are set only when the cart belongs to restaurantId; for any other
     * restaurant the previous list is left unchanged.
     */
    fun setPromoDishes(restaurantId: String, promoDishes: List<DishItem>) {
        val promoItem = if (cart.items.isNotEmpty()) {
            cart.items.find {
                !it.promotion.id.isBlank()
            }
        } else {
            null
        }
        if (promoItem != null || cart.items.isEmpty()) {
            this.promoDishes = listOf()
        } else {
            if (!cart.items.isEmpty() && cart.restaurant.isSameId(restaurantId))
                this.promoDishes = promoDishes
        }
    }

    /**
     * Adds or updates an item without checking the restaurant, so callers that need the
     * one-restaurant rule use addDishChecked. Card position and tile fall back to -1 when no value
     * is stored.
     */
    fun addDish(
        dishId: Int,
        restaurant: CartRestaurant,
        discovery: Discovery,
        searchId: String?,
        updateOrCreate: (DishItem?) -> DishItem
    ) {
        updateCart {
            copy(
                lastModifiedTime = System.currentTimeMillis(),
                discoverySource = discovery,
                restaurant = restaurant,
                items = updateOrAddItem(dishId, updateOrCreate),
                searchId = searchId,
                cardPosition = preference.sharedPreference.getInt("selected_shuffle_card_position", -1),
                cardTile = preference.sharedPreference.getInt("selected_shuffle_card_tile", -1)
            )
        }
        // Runs after the update, so an item that updateOrCreate made invalid is dropped at once.
        removeUnavailableItems()
    }

    /**
     * Emits true and completes when the dish can be added directly. Otherwise it waits for
     * changeResto: on true the cart and promo dishes are emptied before adding, and on false it
     * completes without emitting anything.
     */
    fun addDishChecked(
        dishId: Int,
        restaurant: CartRestaurant,
        discovery: Discovery,
        searchId: String?,
        updateOrCreate: (DishItem?) -> DishItem,
        changeResto: () -> Observable<Boolean>
    ): Observable<Boolean> {
        return Observable.create<Boolean>({ emitter ->
            if (canAddFromRestaurant(restaurant.id)) {
                addDish(dishId, restaurant, discovery, searchId, updateOrCreate)
                emitter.onNext(true)
                emitter.onCompleted()
            } else {
                // The cart must be reset before addDish, otherwise the new restaurant's dish would
                // join the old restaurant's items.
                changeResto().subscribe { accepted ->
                    if (accepted) {
                        promoDishes = emptyList()
                        updateCart { Cart() }
                        addDish(dishId, restaurant, discovery, searchId, updateOrCreate)
                        emitter.onNext(accepted)
                    }
                    emitter.onCompleted()
                }
            }
        }, Emitter.BackpressureMode.LATEST)
    }

    /**
     * The first value is the cart as it was when this method was called, followed by every later
     * published cart. Up to 50 carts are buffered for slow subscribers, and the oldest is dropped
     * when the buffer is full.
     */
    fun getCartStream(): Observable<Cart> {
        return Observable.concat(Observable.just(cart), cartSubject)
            .onBackpressureBuffer(50L, null, BackpressureOverflow.ON_OVERFLOW_DROP_OLDEST)
    }

    /**
     * Removes manual items one update at a time. If the cart empties, promo dishes are also
     * cleared and the cart is reset.
     */
    fun removeManualItems() {
        cart.items.filter { it.isManualItem }.forEach {
            val id = if (it.isManualItem) it.manualItemId else it.smDishId
            updateCart {
                val items = ArrayList(items).apply { findItemById(id)?.let { remove(it) } }
                if (items.isEmpty()) Cart() else copy(lastModifiedTime = System.currentTimeMillis(), items = items)
            }
        }
        if (cart.items.isEmpty()) {
            promoDishes = emptyList()
            updateCart { Cart() }
        }
    }

    /**
     * Each removal is a separate updateCart, so subscribers see one new cart per removed item. An
     * emptied cart becomes a fresh Cart, which also forgets the restaurant.
     */
    fun removeUnavailableItems() {
        cart.items.filter { !it.isValid() }.forEach {
            val id = if (it.isManualItem) it.manualItemId else it.smDishId
            updateCart {
                val items = ArrayList(items).apply { findItemById(id)?.let { remove(it) } }
                if (items.isEmpty()) Cart() else copy(lastModifiedTime = System.currentTimeMillis(), items = items)
            }
        }
    }

    // Applies the update; a changed cart is published and stored as JSON.
    /** Stores [note] on the cart item with this menu id. */
    fun setDishNote(smDishId: Int, note: String) {
        val noteUpdate = CartNoteUpdate(smDishId, note)
        updateCart { noteUpdate(this) }
    }

    /** Marks the cart item of this dish as liked or not liked by the user. */
    fun setDishLiked(dishId: String, liked: Boolean) {
        val likeToggle = CartLikeToggle(dishId, liked)
        updateCart { likeToggle(this) }
    }

    /** Sets the quantity of [dish] in the cart; a quantity of zero or less removes the item. */
    fun changeDishQuantity(dish: DishItem, quantity: Int) {
        // Manual items are identified by manualItemId and menu items by smDishId, the same rule
        // findItemById uses.
        val id = if (dish.isManualItem) dish.manualItemId else dish.smDishId
        updateCart {
            // Zero or a negative quantity removes the item. Unlike removeUnavailableItems, an
            // emptied list keeps the restaurant and other cart fields.
            val items = if (quantity <= 0) removeItem(id) else updateItem(id) { it.copy(quantity = quantity) }
            copy(lastModifiedTime = System.currentTimeMillis(), items = items)
        }
    }

    /** Fills the cart with [newItems] of [restaurant]; items already in the cart keep their quantity. */
    fun replaceItems(newItems: List<RestaurantMenuItemV2>, restaurant: CartRestaurant, discovery: Discovery) {
        val replacement = CartWithNewItems(newItems, restaurant, discovery)
        updateCart { replacement(this) }
    }

    /**
     * Publishes and stores only when the result is not equal to the current cart. Subscribers are
     * notified before the JSON is handed to SharedPreferences, whose apply() writes in the
     * background.
     */
    fun updateCart(update: Cart.() -> Cart) {
        val newCart = cart.update()
        if (cart != newCart) {
            cart = newCart
            cartSubject.onNext(cart)
            val editor = preference.sharedPreference.edit()
            editor.putString("gf_cart_items_v2", Gson().toJson(cart))
            editor.apply()
        }
    }

    /**
     * A manual item is matched on manualItemId and any other item on smDishId.
     */
    private fun findItemById(id: Int) = cart.items.find { id == if (it.isManualItem) it.manualItemId else it.smDishId }

    private fun findItemByDishId(dishId: String) = cart.items.find { dishId == it.dishId }

    /**
     * The item must already be in cart.items; indexOf finds the first element equal to it, and
     * that slot of the list is overwritten.
     */
    private fun replaceItem(item: DishItem, newItem: DishItem): MutableList<DishItem> {
        cart.items[cart.items.indexOf(item)] = newItem
        return cart.items
    }

    fun containsDish(dishId: String): Boolean = findItemByDishId(dishId) != null

    /** Empties the cart (a new restaurant replaces the old one). */
    fun clear() = updateCart { Cart() }

    /** Puts the cart of an ongoing booking back, marked as coming from [source]. */
    fun restoreBooking(booking: OngoingBooking, source: String) =
        updateCart { booking.cart.copy(source = CartSource.withOrigin(booking.cart.source, source)) }

    /**
     * Replaces the matching item with update(existing), or, when none matches, appends
     * update(null) to the current item list.
     */
    private fun updateOrAddItem(
        id: Int,
        update: (DishItem?) -> DishItem
    ): MutableList<DishItem> = findItemById(id)?.let { replaceItem(it, update(it)) }
        ?: cart.items.add(update(null)).let { cart.items }

    private fun updateItem(id: Int, update: (DishItem) -> DishItem): MutableList<DishItem> {
        findItemById(id)?.let { replaceItem(it, update(it)) }

        return cart.items
    }

    /** Public entry for callers outside the cart: marks the dish's item liked or not. */
    fun updateItemByDishId(dishId: String, liked: Boolean) = setDishLiked(dishId, liked)

    /**
     * Updates the first item whose dishId equals the given string; when none matches, the list is
     * returned unchanged.
     */
    private fun updateItemByDishId(
        dishId: String,
        update: (DishItem) -> DishItem
    ): MutableList<DishItem> {
        findItemByDishId(dishId)?.let { replaceItem(it, update(it)) }
        return cart.items
    }

    /**
     * Removes the first item matched by findItemById; with no match, nothing changes.
     */
    private fun removeItem(id: Int): MutableList<DishItem> {
        findItemById(id)?.let { cart.items.remove(it) }
        return cart.items
    }

    /**
     * For an empty cart, the menu items are simply converted to dish items. Otherwise each
     * converted item is passed through addDish: an item already in the cart is kept as it is, a
     * new one is appended, and the resulting cart item list is returned.
     */
    private fun replaceMenuItems(
        newItems: List<RestaurantMenuItemV2>,
        restaurant: CartRestaurant,
        discovery: Discovery
    ) = when {
        cart.items.isEmpty() -> newItems.map { it.toDishItem() }.toList()
        else -> newItems.map { it.toDishItem() }.toList().apply {
            forEach { item -> addDish(item.smDishId, restaurant, discovery, cart.searchId) { it?.copy(quantity = it.quantity) ?: item.copy(quantity = item.quantity) } }
        }.let { cart.items }
    }

    /**
     * Persisted bookings map driver-cancelled, generic-cancelled and driver-not-found statuses to
     * the persisted-cart retry source. Other bookings use the given source, except customer
     * cancellation, which gets no source. Any other status gives a default CartSource.
     */
    private fun cartSourceFor(
        booking: OngoingBooking,
        source: String
    ) = if (booking.isPersisted) {
        when (booking.ongoingOrderStatus) {
            OngoingOrderStatus.DRIVER_CANCELLED -> CartSource(
                "DriverCancellation",
                SourceOfRetryBooking.PERSISTED_CART.value
            )
            OngoingOrderStatus.GENERIC_CANCELLED -> CartSource(
                "GenericCancellation",
                SourceOfRetryBooking.PERSISTED_CART.value
            )
            OngoingOrderStatus.DRIVER_NOT_FOUND -> CartSource(
                "DriverNotFound",
                SourceOfRetryBooking.PERSISTED_CART.value
            )
            else -> CartSource()
        }
    } else {
        when (booking.ongoingOrderStatus) {
            OngoingOrderStatus.CUSTOMER_CANCELLED -> CartSource(
                "CustomerCancellation", null
            )
            OngoingOrderStatus.DRIVER_CANCELLED -> CartSource(
                "DriverCancellation",
                source
            )
            OngoingOrderStatus.GENERIC_CANCELLED -> CartSource(
                "GenericCancellation",
                source
            )
            OngoingOrderStatus.DRIVER_NOT_FOUND -> CartSource(
                "DriverNotFound",
                source
            )
            else -> CartSource()
        }
    }

    /**
     * Changes only the liked flag inside likesInfo of the item with this dishId and refreshes the
     * modification time.
     */
    private inner class CartLikeToggle(
        private val dishId: String,
        private val likedByUser: Boolean
    ) : (Cart) -> Cart {
        override fun invoke(cart: Cart): Cart {
            val items = updateItemByDishId(
                dishId,
                { it.copy(likesInfo = LikesInfo.withLiked(it.likesInfo, likedByUser)) }
            )

            return cart.copy(lastModifiedTime = System.currentTimeMillis(), items = items)
        }
    }

    /**
     * The id is matched through findItemById, so for a manual item it is compared with
     * manualItemId.
     */
    private inner class CartNoteUpdate(
        private val smDishId: Int,
        private val note: String
    ) : (Cart) -> Cart {
        override fun invoke(cart: Cart): Cart {
            val items = updateItem(
                smDishId,
                { it.copy(note = note) }
            )

            return cart.copy(lastModifiedTime = System.currentTimeMillis(), items = items)
        }
    }

    private class CartCopy(private val other: Cart) : (Cart) -> Cart {
        override fun invoke(cart: Cart): Cart {
            return Cart(
                lastModifiedTime = System.currentTimeMillis(),
                discoverySource = other.discoverySource,
                restaurant = other.restaurant,
                items = ArrayList(other.items),
                source = other.source,
                searchId = other.searchId,
                cardPosition = other.cardPosition,
                cardTile = other.cardTile
            )
        }
    }

    /**
     * Copies a booking's cart into a new Cart with a fresh modification time and a source derived
     * from cartSourceFor.
     */
    private inner class CartFromBooking(
        private val booking: OngoingBooking,
        private val sourceName: String
    ) : (Cart) -> Cart {
        override fun invoke(cart: Cart): Cart {
            return Cart(
                lastModifiedTime = System.currentTimeMillis(),
                discoverySource = booking.cart.discoverySource,
                restaurant = booking.cart.restaurant,
                items = ArrayList(booking.cart.items),
                source = cartSourceFor(booking, sourceName),
                searchId = booking.cart.searchId,
                cardPosition = booking.cart.cardPosition,
                cardTile = booking.cart.cardTile
            )
        }
    }

    /**
     * Builds a new Cart whose source and searchId come from Cart's constructor defaults, not from
     * the current cart.
     */
    private inner class CartWithNewItems(
        private val newItems: List<RestaurantMenuItemV2>,
        private val restaurant: CartRestaurant,
        private val discovery: Discovery
    ) : (Cart) -> Cart {
        override fun invoke(cart: Cart): Cart {
            return Cart(
                lastModifiedTime = System.currentTimeMillis(),
                discoverySource = discovery,
                restaurant = restaurant,
                items = ArrayList(replaceMenuItems(newItems, restaurant, discovery)),
                cardPosition = preference.sharedPreference.getInt("selected_shuffle_card_position", -1),
                cardTile = preference.sharedPreference.getInt("selected_shuffle_card_tile", -1)
            )
        }
    }

    /** The cart rebuilt from an earlier order's items, for callers outside this class. */
    class PopulateCartTransform(
        service: CartService,
        items: List<Items>,
        discovery: Discovery,
        restaurant: CartRestaurant
    ) : (Cart) -> Cart {
        /**
         * CartFromItems is a private inner class, so it can only be created through a CartService
         * instance, which this wrapper receives.
         */
        private val transform: (Cart) -> Cart = service.CartFromItems(items, discovery, restaurant)

        override fun invoke(cart: Cart): Cart = transform(cart)
    }

    private inner class CartFromItems(
        private val items: List<Items>,
        private val discovery: Discovery,
        private val restaurant: CartRestaurant
    ) : (Cart) -> Cart {
        /**
         * Manual items are always kept; other items are kept only if they are active and in stock.
         * hasDefaultPromo is computed over all given items, including filtered ones: it is true
         * when any item has an oldPrice above 0 and the default promotion.
         */
        override fun invoke(cart: Cart): Cart = Cart(
            lastModifiedTime = System.currentTimeMillis(),
            discoverySource = discovery,
            restaurant = restaurant,
            items = items
                .filter { (it.manual || (it.active && it.isInStock))}
                .map {
                    var price: Int = it.price

                    // With a non-default promotion, the price stays as it is when the selling
                    // price is lower. Otherwise the larger of oldPrice and price is used; for
                    // example, price 80, oldPrice 100 and sellingPrice 90 give 100.
                    if (it.promotion != null && it.promotion != Promotion.getDefaultPromotion()) {
                        if (it.promotion!!.sellingPrice < it.price) {
                            price = it.price
                        } else {
                            price = Math.max(it.oldPrice, it.price)
                        }
                    }

                    // A missing promotion becomes the default promotion, so every built item has a
                    // non-null promotion.
                    val promotion = it.promotion ?: Promotion.getDefaultPromotion()

                    // Java constructor: positional arguments; the mask keeps the defaults of
                    // likeAble, isRestaurantServingNow, likedByUser, category, sectionName and
                    // additionalLikeCount.
                    DishItem(
                        /* dishId = */ if (it.manual) "" else it.menuItemId,
                        /* menuItemName = */ it.menuItemName,
                        /* menuItemDescription = */ it.menuItemDescription,
                        /* image = */ it.image,
                        /* price = */ price.toDouble(),
                        /* isInStock = */ it.isInStock || it.manual,
                        /* quantity = */ it.quantity,
                        /* note = */ it.note ?: "",
                        true,
                        /* likesInfo = */ LikesInfo(Friend("", "")),
                        /* smDishId = */ if (it.manual) 0 else it.id,
                        true,
                        /* dishType = */ DishType.DISH.type,
                        /* promotion = */ promotion,
                        false, "", "", 0,
                        /* manualItemId = */ if (it.manual) it.id else 0, /* isManualItem = */ it.manual,
                        248064
                    )
                }.toMutableList(),
            hasDefaultPromo = items.any { it.oldPrice > 0 && it.promotion == Promotion.getDefaultPromotion() },
            cardPosition = preference.sharedPreference.getInt("selected_shuffle_card_position", -1),
            cardTile = preference.sharedPreference.getInt("selected_shuffle_card_tile", -1)
        )
    }

    private object ClearDefaultPromoFlag : (Cart) -> Cart {
        override fun invoke(cart: Cart): Cart {
            return cart.copy(
                hasDefaultPromo = false
            )
        }
    }
}
