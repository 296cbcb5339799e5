/*
 * Tells DiffUtil how two snapshots of a dish list differ, so only changed rows are rebound or
 * moved. Dish rows are matched by dishId and smDishId, and compared by quantity, like state, like
 * count and note. Every other row is matched and compared only by view type. Voucher bars are the
 * exception: they are never reported as unchanged.
 */
package app.core;

import android.support.v7.util.DiffUtil;

import com.obvaria.food.viewmodels.DishListItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DishDiffCallback extends DiffUtil.Callback {
    private final List<DishListItem> newDishes;
    private final List<DishListItem> oldDishes;

    public DishDiffCallback(List<? extends DishListItem> oldDishes, List<? extends DishListItem> newDishes) {
        Intrinsics.checkParameterIsNotNull(oldDishes, "oldDishes");
        Intrinsics.checkParameterIsNotNull(newDishes, "newDishes");
        this.oldDishes = (List<DishListItem>) oldDishes;
        this.newDishes = (List<DishListItem>) newDishes;
    }

    @Override
    public final int getOldListSize() {
        return this.oldDishes.size();
    }

    @Override
    public final int getNewListSize() {
        return this.newDishes.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        DishListItem oldItem = this.oldDishes.get(oldItemPosition);
        DishListItem newItem = this.newDishes.get(newItemPosition);
        // Two dish rows are the same item only when both ids match. A dish row paired with a
        // non-dish row falls through to the view-type test.
        if (oldItem instanceof DishListItem.DishItem && newItem instanceof DishListItem.DishItem) {
            return Intrinsics.areEqual(((DishListItem.DishItem) oldItem).dishId, ((DishListItem.DishItem) newItem).dishId) && ((DishListItem.DishItem) oldItem).smDishId == ((DishListItem.DishItem) newItem).smDishId;
        } else if (oldItem.viewType == newItem.viewType) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        DishListItem oldItem = this.oldDishes.get(oldItemPosition);
        DishListItem newItem = this.newDishes.get(newItemPosition);
        // A quantity change from 1 to 2 on the same dish makes this false, so DiffUtil rebinds
        // that row in place instead of treating it as a new item.
        if (oldItem instanceof DishListItem.DishItem && newItem instanceof DishListItem.DishItem) {
            return Intrinsics.areEqual(((DishListItem.DishItem) oldItem).dishId, ((DishListItem.DishItem) newItem).dishId) && ((DishListItem.DishItem) oldItem).quantity == ((DishListItem.DishItem) newItem).quantity && ((DishListItem.DishItem) oldItem).likesInfo.isLiked == ((DishListItem.DishItem) newItem).likesInfo.isLiked && ((DishListItem.DishItem) oldItem).likesInfo.getLikesCount() == ((DishListItem.DishItem) newItem).likesInfo.getLikesCount() && Intrinsics.areEqual(((DishListItem.DishItem) oldItem).note, ((DishListItem.DishItem) newItem).note);
        } else if ((!(oldItem instanceof DishListItem.VoucherBarItem) || !(newItem instanceof DishListItem.VoucherBarItem)) && this.oldDishes.get(oldItemPosition).viewType == this.newDishes.get(newItemPosition).viewType) {
            return true;
        } else {
            return false;
        }
    }
}
