package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.analytics.events.ItemLikedEvent;
import com.obvaria.food.analytics.properties.SourceOfDishLiked;

import org.greenrobot.eventbus.EventBus;

/**
 * Booking analytics of food, with the chat-flow, dish, error and checkout trackers nested in it;
 * each holds the analytics bus its events are posted on.
 */
public final class BookingAnalyticsService {
    public final EventBus eventBus;

    @Inject
    public BookingAnalyticsService(EventBus eventBus) {
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        this.eventBus = eventBus;
    }

    /** The user's pay-later profile; booking events carry its plan name. */
    public RideEstimateView.PayLaterStore payLaterStore;

    public BookingAnalyticsService(EventBus eventBus, RideEstimateView.PayLaterStore payLaterStore) {
        this(eventBus);
        Intrinsics.checkNotNullParameter(payLaterStore, "payLaterStore");
        this.payLaterStore = payLaterStore;
    }

    /** Chat-flow analytics. */
    public static final class StoreListener {
        public final EventBus eventBus;
        public final LanguageResolver userService;

        @Inject
        public StoreListener(EventBus eventBus, LanguageResolver userService) {
            Intrinsics.checkNotNullParameter(eventBus, "eventBus");
            Intrinsics.checkNotNullParameter(userService, "userService");
            this.eventBus = eventBus;
            this.userService = userService;
        }
    }

    /** Dish analytics: likes and unlikes. */
    public static final class StoreHelper {
        public final EventBus eventBus;
        public final CartService cartService;
        public final LanguageResolver userService;

        @Inject
        public StoreHelper(EventBus eventBus, CartService cartService, LanguageResolver userService) {
            Intrinsics.checkNotNullParameter(eventBus, "eventBus");
            Intrinsics.checkNotNullParameter(cartService, "cartService");
            Intrinsics.checkNotNullParameter(userService, "userService");
            this.eventBus = eventBus;
            this.cartService = cartService;
            this.userService = userService;
        }

        public final void trackDishLiked(String itemName, String merchantName, SourceOfDishLiked likeSource, int itemPrice, Boolean itemImagePresent, boolean hasDescription, String itemReferrer, Integer friendLikeCount) {
            Intrinsics.checkNotNullParameter(itemName, "itemName");
            Intrinsics.checkNotNullParameter(merchantName, "merchantName");
            Intrinsics.checkNotNullParameter(likeSource, "likeSource");
            eventBus.post(new ItemLikedEvent(itemName, merchantName, likeSource.getValue(), itemPrice, itemImagePresent, hasDescription, itemReferrer, friendLikeCount));
        }

        /** An unlike carries only the customer. */
        public final void unlikeDish() {
            eventBus.post(new ItemUnLikedEvent(userService.getCustomerId()));
        }

        /**
         * A dish's cart quantity changed from a list: more than the dish had is an add, less a
         * removal. The merchant is the cart's restaurant, which holds the dish after the change.
         */
        public final void sendDishAddedOrRemoved(com.obvaria.food.viewmodels.DishListItem.DishItem item,
                com.obvaria.food.analytics.properties.SourceOfDishAddedOrRemoved source, int newQuantity) {
            com.obvaria.food.cart.CartRestaurant restaurant = cartService.cart.restaurant;
            kotlin.Triple<String, String, Double> promotion = item.getPromotionTriple();
            boolean hasDescription = item.info != null && !item.info.trim().isEmpty();
            boolean hasImage = item.imgUrl != null && !item.imgUrl.isEmpty();
            if (newQuantity > item.quantity) {
                eventBus.post(new com.obvaria.food.analytics.events.SkuItemAddedEvent(true, item.dishId, item.price,
                        hasDescription, hasImage, source.getValue(), promotion.getThird(), promotion.getFirst(),
                        promotion.getSecond(), restaurant.id, restaurant.name, restaurant.brand.id, restaurant.brand.name,
                        item.name, 0));
            } else {
                eventBus.post(new com.obvaria.food.analytics.events.SkuItemRemovedEvent(true, item.dishId, item.price,
                        hasDescription, hasImage, source.getValue(), promotion.getThird(), promotion.getFirst(),
                        promotion.getSecond(), restaurant.id, restaurant.name, restaurant.brand.id, restaurant.brand.name,
                        item.name, 0));
            }
        }
    }

    /** Error analytics. */
    public static final class StoreCache {
        public final EventBus eventBus;

        @Inject
        public StoreCache(EventBus eventBus) {
            Intrinsics.checkNotNullParameter(eventBus, "eventBus");
            this.eventBus = eventBus;
        }
    }

    /** Checkout analytics. */
    public static final class StoreConfig {
        public final EventBus eventBus;
        public final CartService cartService;
        public final FeatureConfig featureConfig;
        public final FoodExperiments experiments;

        @Inject
        public StoreConfig(EventBus eventBus, CartService cartService, FeatureConfig featureConfig, FoodExperiments experiments) {
            Intrinsics.checkNotNullParameter(eventBus, "eventBus");
            this.eventBus = eventBus;
            this.cartService = cartService;
            this.featureConfig = featureConfig;
            this.experiments = experiments;
        }
    }
}
