package app.core

import com.obvaria.food.analytics.events.SkuItemAddedEvent
import com.obvaria.food.analytics.properties.SourceOfDiscovery
import com.obvaria.food.deeplink.DeepLinkParams
import com.obvaria.food.model.Discovery
import com.obvaria.food.ui.components.dish.DishView
import com.obvaria.food.viewmodels.DishListItem
import com.obvaria.food.viewmodels.Friend
import com.obvaria.food.viewmodels.LikesInfo
import com.obvaria.food.viewmodels.Restaurant

/**
 * Presenter to override add dish to cart. As the dish is being added
 * from favorite entity, thus it has to be treated as a part of
 * favorite entity screen.
 */
internal class AddDishToCartPresenter(
    private val view: DishAddView,
    private val cartService: CartService,
    socialWorkflow: SocialShareUseCase,
    enableLoadMenuOnV2: Boolean,
    deepLinkParams: DeepLinkParams?,
    private val analyticsService: AnalyticsService
) : BaseDishPresenter(
    view,
    cartService,
    socialWorkflow,
    enableLoadMenuOnV2,
    deepLinkParams,
    analyticsService
) {

    /**
     * Overrides the base add so the dish is credited to My Favourites, both in the cart discovery
     * and in analytics.
     */
    override fun addItemToCart(item: Restaurant.MenuItem, isLiked: Boolean, restaurant: Restaurant) {
        cartService.addDish(
            item.shoppingItemId, restaurant.toCartRestaurant(), Discovery.MY_FAVOURITES_DISH, null
        ) {
            // The dish is built with quantity 1 and marked available. A missing description or
            // image becomes an empty string, and isLiked is passed through as likedByUser; mask
            // 1026432 leaves every other field at its default.
            DishListItem.DishItem(
                item.id, item.name, item.description.orEmpty(), item.image.orEmpty(),
                item.price.toDouble(), true, 1, null, false, LikesInfo(Friend("", "")),
                item.shoppingItemId, false, DishView.dishType, null, isLiked,
                null, null, 0, 0, false, 1026432
            )
        }
        // The event is posted right after addDish returns, without checking whether the dish
        // actually reached the cart; hasDescription treats a blank description as absent, while
        // hasPhoto only treats null or empty as absent.
        analyticsService.eventBus.post(
            SkuItemAddedEvent(
                true,
                item.id,
                item.price.toDouble(),
                !item.description.isNullOrBlank(),
                !item.image.isNullOrEmpty(),
                SourceOfDiscovery.MY_FAVORITES.value,
                null, null, null,
                restaurant.id,
                restaurant.name,
                restaurant.brand.id,
                restaurant.brand.name,
                item.name,
                449
            )
        )
        // The view is notified last, after the cart call and the analytics event.
        view.showMessageWithTitle(restaurant.id, item.id)
    }
}
