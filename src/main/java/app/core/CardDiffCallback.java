/*
 * Feeds DiffUtil two HomeItem lists. Sizes come straight from the lists, identity is decided by
 * item type alone, and content by equals.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Compares old and new home cards for list diffing.
 */
public final class CardDiffCallback extends android.support.v7.util.DiffUtil.Callback {

    private final List<HomeItem> oldCards;
    private final List<HomeItem> newCards;

    @Override
    public int getOldListSize() {
        return oldCards.size();
    }

    @Override
    public int getNewListSize() {
        return newCards.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        HomeItem oldCard = oldCards.get(oldItemPosition);
        HomeItem newCard = newCards.get(newItemPosition);
        // Two items of the same type count as the same item whatever their data, so two cards of
        // one type at different positions can be matched. areContentsTheSame then decides whether
        // a rebind is needed.
        return oldCard.getType() == newCard.getType();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        HomeItem oldCard = oldCards.get(oldItemPosition);
        HomeItem newCard = newCards.get(newItemPosition);
        return Intrinsics.areEqual(oldCard, newCard);
    }

    public CardDiffCallback(List<? extends HomeItem> oldCards, List<? extends HomeItem> newCards) {
        super();

        Intrinsics.checkParameterIsNotNull(oldCards, "oldCards");
        Intrinsics.checkParameterIsNotNull(newCards, "newCards");
        // The wildcard lists are cast to List<HomeItem> and only read. Both references are stored
        // as given, so changing a list during a diff changes the result.
        this.oldCards = (List)oldCards;
        this.newCards = (List)newCards;
    }



}
