/*
 * Feed presenter for social-feed dishes that adds one behaviour to BaseFeedPresenter: navigating
 * to a restaurant from a feed item. navigateToRestaurant adds the item's SKU to the cart, posts a
 * SkuItemAddedEvent on the analytics event bus, then calls view.addToCart, in that order; the
 * other constructor arguments go straight to the base class.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.food.analytics.events.BaseEvent
import com.obvaria.food.analytics.events.SkuItemAddedEvent
import com.obvaria.food.analytics.properties.SourceOfDiscovery
import com.obvaria.food.deeplink.DeepLinkParams
import com.obvaria.food.model.Discovery
import com.obvaria.food.network.response.FeedResponse
import com.obvaria.food.ui.components.dish.DishView
import com.obvaria.food.viewmodels.DishListItem
import com.obvaria.food.viewmodels.Friend
import com.obvaria.food.viewmodels.LikesInfo
import com.obvaria.food.viewmodels.Restaurant

/**
 * view, cartService and analyticsService are kept as private properties as well as passed to the
 * base class, because navigateToRestaurant uses them directly.
 */
class SocialFeedDishPresenter(
    private val view: FeedView, viewModel: FeedViewModel,
    userService: LanguageResolver,
    customerService: CustomerService,
    private val cartService: CartService,
    deepLinkMode: Boolean,
    params: DeepLinkParams,
    sourceIndex: Int,
    private val analyticsService: AnalyticsService,
    socialWorkflow: SocialShareUseCase
) : BaseFeedPresenter(view, viewModel, userService,
    customerService, cartService,
    deepLinkMode, params, sourceIndex, analyticsService, socialWorkflow
) {


    override fun navigateToRestaurant(item: FeedResponse.FeedItem, restaurant: Restaurant) {
        // The dish is added with Discovery.SOCIAL_FEED_DISH and a quantity of 1, and blank strings
        // stand in for a missing description or image.
        // Mask 895360 leaves note, likeAble, serving-now, promotion, category, section and the manual-item
        // fields at their defaults.
        cartService.addDish(item.sku.shoppingItemId, restaurant.toCartRestaurant(), Discovery.SOCIAL_FEED_DISH, null) {
            // The likes count adds one when there is no primary friend, e.g. additionalLikesCount
            // 2 with primaryFriend null gives 3.
            DishListItem.DishItem(item.sku.id, item.sku.name, item.sku.description ?: "", item.sku.image ?: "", item.sku.price.toDouble(), true, 1,
                    null, false, LikesInfo(Friend("", "")), item.sku.shoppingItemId, false, DishView.dishType, null,
                    item.likedByUser, null, null, if (item.primaryFriend != null) item.additionalLikesCount else item.additionalLikesCount + 1,
                    0, false, 895360)
        }
        // The description flag uses isNullOrBlank but the image flag uses isNullOrEmpty, so a
        // whitespace-only description counts as missing while a whitespace-only image counts as
        // present.
        val event: BaseEvent = SkuItemAddedEvent(
                true,
                item.sku.id,
                item.sku.price.toDouble(),
                !item.sku.description.isNullOrBlank(),
                !item.sku.image.isNullOrEmpty(),
                SourceOfDiscovery.SOCIAL_FEED.getValue(),
                null,
                null,
                null,
                restaurant.id,
                restaurant.name,
                restaurant.brand.id,
                restaurant.brand.name,
                item.sku.name,
                449)
        analyticsService.eventBus.post(event)
        view.addToCart(restaurant, item.sku.id)
    }

}
