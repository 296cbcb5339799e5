/*
 * Rx no-argument action that reports a like or unlike of one dish to the analytics service, tagged
 * with the food rating source and the restaurant name.
 */
package app.core;

import rx.functions.Action0;

import com.obvaria.food.analytics.properties.SourceOfDishLiked;
import com.obvaria.food.viewmodels.DishListItem;

public final class DishLikedAction implements Action0 {
    private RatingFlowDependencies dependencies;

    private boolean liked;

    private DishListItem.DishItem dish;

    public DishLikedAction(RatingFlowDependencies ratingFlowDependencies, boolean liked, DishListItem.DishItem dishItem) {
        this.dependencies = ratingFlowDependencies;
        this.liked = liked;
        this.dish = dishItem;
    }

    @Override
    public final void call() {
        // The restaurant name is read from the store's spec response when the action runs, so that
        // response must already be in the state.
        this.dependencies.analyticsService.sendDishLiked(this.liked, this.dish, SourceOfDishLiked.FOOD_RATING, this.dependencies.store.state.specResponse.orderResponse.restaurantName);
    }
}
