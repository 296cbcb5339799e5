/*
 * Tells DiffUtil how an old and a new list of ProductCard differ. Two positions hold the same card
 * when their cardId values are equal, and have unchanged content when the cards are equal as a
 * whole. Both lists are kept by reference, and the two size methods bound the positions DiffUtil
 * passes in.
 */
package app.core;

import android.support.v7.util.DiffUtil;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class HomeCardsDiffCallback extends DiffUtil.Callback {
    private final List<ProductCard> newHomeCards;
    private final List<ProductCard> oldHomeCards;

    public HomeCardsDiffCallback(List<ProductCard> list, List<ProductCard> list2) {
        super();
        Intrinsics.checkParameterIsNotNull(list, "oldHomeCards");
        Intrinsics.checkParameterIsNotNull(list2, "newHomeCards");
        this.oldHomeCards = list;
        this.newHomeCards = list2;
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // areEqual is null-safe, so two null cardIds count as the same item.
        return Intrinsics.areEqual(this.oldHomeCards.get(oldItemPosition).cardId, this.newHomeCards.get(newItemPosition).cardId);
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual((ProductCard) this.oldHomeCards.get(oldItemPosition), (ProductCard) this.newHomeCards.get(newItemPosition));
    }

    @Override
    public final int getOldListSize() {
        return this.oldHomeCards.size();
    }

    @Override
    public final int getNewListSize() {
        return this.newHomeCards.size();
    }
}
