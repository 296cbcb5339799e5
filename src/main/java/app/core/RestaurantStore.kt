/*
 * Turns a loaded restaurant menu, the user's cart and per-dish social data into screen states for
 * a restaurant page: the home list, section tabs, header, search results and opening hours. All
 * inputs sit in one immutable State snapshot held by the mutable state property. updateSocialInfo
 * and updateCart replace that snapshot with a copy and rebuild the home state at once, so
 * restaurant info should be stored before either is called. Every dish row goes through
 * createDishItem, which joins a menu item to its social entry and its cart line by dish id.
 */
package app.core

import com.obvaria.food.viewmodels.copy
import app.core.ScreenState.HomeState
import app.core.ScreenState.SearchState
import com.obvaria.food.cart.Cart
import com.obvaria.food.deeplink.DeepLinkFlag
import com.obvaria.food.model.MultiOperationalHour
import com.obvaria.food.network.response.Promotion
import com.obvaria.food.network.response.RestaurantInfoV2
import com.obvaria.food.network.response.RestaurantMenuItemV2
import com.obvaria.food.network.response.RestaurantV2
import com.obvaria.food.network.response.Section
import com.obvaria.food.network.response.SkuSocialInfoResponse
import com.obvaria.food.network.response.SocialInfo
import com.obvaria.food.ui.components.dish.DishView
import com.obvaria.food.ui.restaurant.RestaurantParams
import com.obvaria.food.viewmodels.DishListItem
import com.obvaria.food.viewmodels.DishListItem.DishItem
import com.obvaria.food.viewmodels.Friend
import com.obvaria.food.viewmodels.LikesInfo
import com.obvaria.foodcomponent.OperationalStatus
import java.util.Calendar

/**
 * localConfig.isReady sets whether dishes can be liked, and featureConfig.isFeatureEnabled08
 * decides whether the restaurant description is shown.
 */
class RestaurantStore @Inject constructor(
    private val localConfig: LocalConfig,
    private val featureConfig: FeatureConfig
) {
    /**
     * Each update swaps in a whole new State rather than mutating fields, so a State already
     * handed out keeps its old values.
     */
    var state = State()

    /**
     * accentLessItems must hold one entry per restaurantInfo.items entry, in the same order,
     * because searchDishes reads it by the index of the matching menu item.
     */
    data class State(
        val restaurantInfo: RestaurantInfoV2 = RestaurantInfoV2(),
        val socialInfo: SocialInfo = SocialInfo(),
        val restaurantShareLink: String? = null,
        val cart: Cart = Cart(),
        val restaurantParams: RestaurantParams = RestaurantParams(""),
        val deepLinkFlag: DeepLinkFlag = DeepLinkFlag.DEFAULT,
        val shouldSendMerchantSelectedEvent: Boolean = true,
        val accentLessItems: List<RestaurantMenuItemV2> = emptyList(),
        val promoDishes: List<RestaurantMenuItemV2> = emptyList(),
        val shouldDisplayShareCoachmark: Boolean = false
    )

    fun updateSocialInfo(socialInfo: SocialInfo): HomeState {
        state = state.copy(socialInfo = socialInfo)
        return buildViewState()
    }

    fun updateCart(cart: Cart): HomeState {
        state = state.copy(cart = cart)
        return buildViewState()
    }

    /** The stored cart when it belongs to [restaurantId], otherwise the empty cart state. */
    fun toCartState(restaurantId: String): ScreenState.CartUpdate =
            if (state.cart.restaurant.isSameId(restaurantId)) ScreenState.CartUpdate(state.cart) else ScreenState.CartUpdate.Empty

    /**
     * The result depends only on the current state snapshot, so calling it twice without an update
     * gives equal content.
     */
    fun buildViewState(): HomeState {
        return HomeState(
                buildRestaurantHeader(state.restaurantInfo.restaurant),
                buildDishListItems(mapCartItemsById(state.cart)),
                buildSections(state.restaurantInfo.sections),
                // larger bottom padding while the cart holds items
                if (state.cart.items.isEmpty()) 80 else 150,
                state.shouldDisplayShareCoachmark, 0)
    }

    /**
     * Cart lines count only when the cart belongs to the restaurant on screen; otherwise the map
     * is empty and every dish shows quantity 0 and an empty note.
     */
    private fun mapCartItemsById(cart: Cart): Map<String, DishItem> {
        return if (cart.restaurant.id == state.restaurantInfo.restaurant.id) cart.items.associateBy(DishItem::dishId) else emptyMap()
    }

    /**
     * Produces the section tabs in menu order; a section whose item list is empty gets no tab,
     * matching the sections that buildDishListItems renders.
     */
    private fun buildSections(sections: List<Section>): MutableList<app.core.Section> {
        val seq: Sequence<Section> = sections.asSequence()
        val seq2: Sequence<Section> = seq.filter { s -> s.items.isNotEmpty() }
        // The count is the number of item ids listed in the section, not the number that resolve
        // to menu items, so a tab can count ids that buildDishListItems later skips.
        val seq3: Sequence<app.core.Section> = seq2.map { s -> app.core.Section(s.id ?: "recommended", s.name, s.items.size) }
        val list = seq3.toMutableList()

        // The manual-order tab is always placed last, and only when the menu has items, manual
        // input is allowed and the restaurant is interactive.
        if (state.restaurantInfo.items.isNotEmpty() && !state.restaurantInfo.restaurant.inputItemManuallyDisabled && operationalStatus.isInteractive)
            list.add(app.core.Section.orderManually)

        return list
    }

    private fun buildRestaurantHeader(restaurant: RestaurantV2): AppBarInfo {
        return AppBarInfo(restaurant.image, restaurant.name ?: "", operationalStatus.isInteractive)
    }

    /**
     * Builds the home list in a fixed order: description card, voucher bar, then for each
     * non-empty section a header followed by its dishes, then a divider and a tail chosen by the
     * when below.
     */
    private fun buildDishListItems(cartItems: Map<String, DishItem>): List<DishListItem> {
        val items: MutableList<DishListItem> = mutableListOf()
        val restaurant = state.restaurantInfo.restaurant
        val restaurantId = restaurant.id
        val restaurantTitle = restaurant.name ?: ""
        val restaurantCuisine = restaurant.cuisines.run { joinToString { it.text } }
        val badges = mutableListOf<String>()

        // Only non-blank badge URLs are kept, with the partner badge placed before the discount
        // badge.
        restaurant.partnerBadgeUrl?.let { if (it.isNotBlank()) badges.add(it) }
        restaurant.foodDiscountBadgeUrl?.let { if (it.isNotBlank()) badges.add(it) }
        val rating = restaurant.rating
                ?.let { rating -> InfoLabelledViewModel(IconifiedTextViewModel(rating.imageUrl, rating.text, rating.color, rating.actionUrl, true), rating.info) }
        val deliveryStatus = restaurant.deliveryStatus?.let { deliveryStatus ->
            InfoLabelledViewModel(DistanceViewModel(deliveryStatus.distance, deliveryStatus.unit, deliveryStatus.deliverable), deliveryStatus.eta.text)
        }

        val operationalStatus = OperationalStatus.Factory.create(
                restaurant.openStatus.code,
                restaurant.openStatus.text,
                restaurant.openStatus.note,
                true)

        // The description is shown only when the feature flag is on; a null description or a
        // disabled flag both yield an empty string.
        val about = when {
            restaurant.description == null -> ""
            !featureConfig.isFeatureEnabled08 -> null
            else -> restaurant.description
        } ?: ""

        val avgSpendLevelVM = AvgSpendLevelViewModel(restaurant.avgSpendLevelResponse?.imageUrl ?: "")
        items.add(DishListItem.RestaurantDescription(restaurantId, restaurantTitle, restaurantCuisine, badges, rating, deliveryStatus, operationalStatus, about, avgSpendLevelVM))
        items.add(DishListItem.VoucherBarItem(restaurant.id, restaurant.brand.id))

        val dishItemsById = state.restaurantInfo.items.associateBy(RestaurantMenuItemV2::id)
        val socialItemsById = state.socialInfo.skuses.associateBy(SkuSocialInfoResponse::skuId)

        state.restaurantInfo.sections
                .asSequence()
                .filter { s -> s.items.isNotEmpty() }
                .forEach { section ->
                    val sectionId = section.id ?: "recommended"
                    items.add(DishListItem.SectionItem(sectionId, section.name))
                    // Ids in a section that have no matching menu item are dropped silently, and
                    // dishes keep the order the section lists them in.
                    section.items.asSequence()
                            .map { itemId -> dishItemsById[itemId] }
                            .filterNotNull()
                            .map { dishItem -> createDishItem(dishItem, socialItemsById[dishItem.id], cartItems[dishItem.id]) }
                            .toList()

                            .let(items::addAll)
                }

        items.add(DishListItem.Divider.INSTANCE)
        // Tail cases: menu items with manual input disabled add Header2; menu items with manual
        // input allowed add a Banner if interactive; no items with manual input disabled add a
        // call button if interactive; otherwise a Footer, then a Banner if interactive.
        when {
            state.restaurantInfo.items.isNotEmpty() -> {

                if (restaurant.inputItemManuallyDisabled)
                    items.add(DishListItem.Header2.INSTANCE)
                else
                    addStatusItem(items)

            }
            restaurant.inputItemManuallyDisabled -> {
                if (operationalStatus.isInteractive)
                    items.add(DishListItem.CallRestaurantItem(restaurant.phoneNumber))

            }
            else -> {

                items.add(DishListItem.Footer.INSTANCE)
                addStatusItem(items)
            }
        }

        return items
    }

    private fun addStatusItem(items: MutableList<DishListItem>) {
        if (operationalStatus.isInteractive)
            items.add(DishListItem.Banner.INSTANCE)
    }

    /**
     * Quantity and note come from the cart line when one exists, otherwise 0 and empty; missing
     * social data gives an unliked dish with no friend and 0 extra likes.
     */
    fun createDishItem(dishItem: RestaurantMenuItemV2, s: SkuSocialInfoResponse?, cartItem: DishItem?): DishItem {
        // DishItem is a Java class, so its arguments go by position: dishId, name, info, imgUrl,
        // price, inStock, quantity, note, likeAble, likesInfo, smDishId, isRestaurantServingNow,
        // dishViewType, promotion; mask 1032192 leaves likedByUser through isManualItem at their defaults.
        return DishListItem.DishItem(
                dishItem.id,
                dishItem.name,
                dishItem.description ?: "",
                dishItem.imageUrl,
                dishItem.price,
                dishItem.inStock,
                cartItem?.quantity ?: 0,
                cartItem?.note ?: "",
                localConfig.isReady,
                LikesInfo(s?.isLikedByUser ?: false, Friend(s?.primaryFriend), s?.additionalLikesCount
                        ?: 0),
                dishItem.shoppingItemId,
                operationalStatus.isInteractive,
                DishView.dishType,
                dishItem.promotion ?: Promotion.getDefaultPromotion(),
                false, "", "", 0, 0, false, 1032192)
    }

    /**
     * Items without a promotion are skipped; the sequence is lazy and reads the item list taken
     * from the snapshot at call time.
     */
    fun getItemPromotions(): Sequence<Promotion> {
        val seq = state.restaurantInfo.items.asSequence()
        val seq2 = seq.map(RestaurantMenuItemV2::promotion)
        val seq3 = seq2.filterNotNull()
        return seq3
    }

    companion object {
        // keeps only items with a promotion id, or none when fewer than two remain
        @JvmStatic
        fun filterNonPromotedItems(items: List<RestaurantMenuItemV2>): List<RestaurantMenuItemV2> {
            // Example: promotion ids "a", blank and null keep one item, which is fewer than two,
            // so the result is empty.
            val filteredList = items.filter({  !it.promotion?.id.isNullOrBlank() })

            return if (filteredList.size < 2) {
                emptyList()
            } else {
                filteredList
            }
        }
    }

    /**
     * Rebuilt from the stored open status on every access, so it always reflects the latest state
     * but allocates a new object each time.
     */
    val operationalStatus: OperationalStatus
        get() = OperationalStatus.Factory.create(
                state.restaurantInfo.restaurant.openStatus.code,
                state.restaurantInfo.restaurant.openStatus.text,
                state.restaurantInfo.restaurant.openStatus.note,
                true)

    /**
     * Matches the accent-stripped query against the accent-free copy of each item's name or
     * description, ignoring case, but builds the results from the original menu items.
     */
    fun searchDishes(query: String): SearchState {
        val strippedQuery = query.stripAccents()
        val socialItemsById = state.socialInfo.skuses.associateBy(SkuSocialInfoResponse::skuId)
        val cartItems = mapCartItemsById(state.cart)
        return state.restaurantInfo.items.asSequence().filterIndexed { index: Int, _: RestaurantMenuItemV2 ->
            val menuItem = state.accentLessItems[index]
            menuItem.name.contains(strippedQuery, ignoreCase = true)
                    || menuItem.description?.let { description -> description.contains(strippedQuery, ignoreCase = true) }
                    ?: false
        }.map { dishItem ->
            createDishItem(dishItem, socialItemsById[dishItem.id], cartItems[dishItem.id])
        }.sortedWith(Comparator { d1, d2 ->
            when {
                // Dishes whose name satisfies containsWithIgnoreCaseAndAccents come first;
                // sortedWith is stable, so menu order is kept within each group and
                // description-only matches follow.
                d1.name.containsWithIgnoreCaseAndAccents(strippedQuery) == d2.name.containsWithIgnoreCaseAndAccents(strippedQuery) -> 0
                d1.name.containsWithIgnoreCaseAndAccents(strippedQuery) -> -1
                d2.name.containsWithIgnoreCaseAndAccents(strippedQuery) -> 1
                else -> 0
            }
        }).toList().let { filteredDishes ->
            if (filteredDishes.isEmpty())
                // A search with no matches returns an empty results list, which shows the empty layout.
                SearchState.SearchResultsState(emptyList())
            else
                SearchState.SearchResultsState(filteredDishes)
        }
    }

    /**
     * Maps each day's timings to one row: isForceClosed is the same for every day and null counts
     * as false; the day is open all day if any timing is, and timings join as "09:00 - 12:00,
     * 13:00 - 18:00".
     */
    fun buildOperatingHours(multiOperationalHours: List<MultiOperationalHour>): List<DailyOperationalHoursViewModel> {
        return multiOperationalHours.map { openingHoursDetail ->
            DailyOperationalHoursViewModel(
                    openingHoursDetail.dayOfWeek,
                    state.restaurantInfo.restaurant.isForceClosed ?: false,
                    openingHoursDetail.timings.any { it.isOpen24Hours },
                    openingHoursDetail.timings.joinToString(", ") { "${it.openTime} - ${it.closeTime}" },
                    Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1 == openingHoursDetail.dayOfWeek)
        }
    }

    /**
     * Lists manual cart lines only when the cart's restaurant id equals the shown restaurant's id,
     * refreshing likeAble from localConfig on each read.
     */
    val manualDishItems: List<DishItem>
        get() {
            return state.cart.items.asSequence()
                    .filter { it.isManualItem && state.restaurantInfo.restaurant.run { id == this@RestaurantStore.state.cart.restaurant.id } }
                    .map { it.copy(likeAble = localConfig.isReady) }
                    .toList()
        }
}
