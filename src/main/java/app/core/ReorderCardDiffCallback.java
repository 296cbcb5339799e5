/*
 * DiffUtil callback comparing two lists of reorder card view models. Items count as the same card
 * when their orderNumber values match. They count as unchanged only when the whole view models are
 * equal. This lets DiffUtil report moves and updates rather than rebinding every row.
 */
package app.core;

import android.support.v7.util.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.viewmodels.ReorderCardViewModel;

import java.util.List;

public final class ReorderCardDiffCallback extends DiffUtil.Callback {
    private final List<ReorderCardViewModel> oldList;
    private final List<ReorderCardViewModel> newList;

    public ReorderCardDiffCallback(List<ReorderCardViewModel> oldList, List<ReorderCardViewModel> newList) {
        super();
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Example: an old card at index 0 and a new card at index 3 with equal order numbers form
        // a move, and areContentsTheSame then decides whether the row needs a rebind. Two null
        // order numbers also match.
        return Intrinsics.areEqual(this.oldList.get(oldItemPosition).orderNumber, this.newList.get(newItemPosition).orderNumber);
    }

    @Override
    public final int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual((ReorderCardViewModel) this.oldList.get(oldItemPosition), (ReorderCardViewModel) this.newList.get(newItemPosition));
    }
}
