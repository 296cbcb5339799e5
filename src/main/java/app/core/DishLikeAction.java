/*
 * Rx action that ignores the value it receives, applies a DishLikeCartUpdate for the dish id and
 * liked flag to the shared cart service, and then asks that service to remove unavailable items.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

import com.obvaria.food.viewmodels.DishListItem;

public final class DishLikeAction<T> implements Action1 {
    private RatingFlowDependencies dependencies;

    private DishListItem.DishItem dish;

    private boolean liked;

    public DishLikeAction(RatingFlowDependencies ratingFlowDependencies, DishListItem.DishItem dishItem, boolean z) {
        this.dependencies = ratingFlowDependencies;
        this.dish = dishItem;
        this.liked = z;
    }

    @Override
    public final void call(Object obj) {
        CartService cartService = this.dependencies.cartService;
        String str = this.dish.dishId;
        boolean z = this.liked;
        // A null dish id throws here, before the cart service is touched.
        Intrinsics.checkParameterIsNotNull(str, "dishId");
        cartService.updateCart(new DishLikeCartUpdate(cartService, str, z));
        // Runs after the like update, so the removal sees the updated cart.
        cartService.removeUnavailableItems();
    }
}
