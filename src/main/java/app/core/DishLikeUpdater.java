/*
 * Rx action that sets the liked flag of one dish in the order store's list of dishes to like,
 * ignoring the value it is called with. It searches the list for the first dish with the given id
 * and finds that dish's index. It then swaps in a copy whose likes info carries the new flag, and
 * replaces the store state with a copy that holds the new list.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

import com.obvaria.food.viewmodels.DishListItem;
import com.obvaria.food.viewmodels.LikesInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class DishLikeUpdater<T> implements Action1 {
    private RatingFlowDependencies dependencies;

    private DishListItem.DishItem dish;

    private boolean liked;

    public DishLikeUpdater(RatingFlowDependencies ratingFlowDependencies, DishListItem.DishItem dishItem, boolean liked) {
        this.dependencies = ratingFlowDependencies;
        this.dish = dishItem;
        this.liked = liked;
    }

    @Override
    public final void call(Object obj) {
        OrderStore orderStore = this.dependencies.store;
        String dishId = this.dish.dishId;
        boolean liked = this.liked;
        Intrinsics.checkParameterIsNotNull(dishId, "dishId");
        List<DishListItem.DishItem> dishes = orderStore.state.dishesToLike;
        // Linear search for the first dish whose id equals dishId; match ends as null once the
        // list is exhausted.
        Iterator iterator = ((Iterable) orderStore.state.dishesToLike).iterator();
        Object match;
        do {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
        } while (!Intrinsics.areEqual(((DishListItem.DishItem) match).dishId, dishId));
        DishListItem.DishItem dishItem = (DishListItem.DishItem) match;
        // Falls back to the empty dish when no dish has this id
        if (dishItem == null) {
            dishItem = DishListItem.DishItem.getEmpty();
        }
        // When the id was not found, the lookup uses the empty dish, so the state stays unchanged
        // unless that dish is itself in the list.
        int index = dishes.indexOf(dishItem);
        if (index >= 0) {
            OrderStore.RatingState ratingState = orderStore.state;
            Collection collection = orderStore.state.dishesToLike;
            Intrinsics.checkParameterIsNotNull(collection, "$this$toMutableList");
            // The list is copied, so the list in the old state is never mutated and the store gets
            // a new list.
            List updatedDishes = new ArrayList<>(collection);
            // Only the likes info argument is given; the trailing mask tells copy$default to take
            // every other field from the original dish.
            updatedDishes.set(index, DishListItem.DishItem.copy$default(orderStore.state.dishesToLike.get(index), null, null, null, null, 0.0, false, 0, null, false, LikesInfo.withLiked(orderStore.state.dishesToLike.get(index).likesInfo, liked), 0, false, 0, null, false, null, null, 0, 0, false, null, 2096639));
            // Builds a new rating state holding the new dish list; the mask keeps the other state
            // fields as they were.
            orderStore.state = OrderStore.RatingState.copy(ratingState, null, 0, null, null, updatedDishes, 15);
        }
    }
}
