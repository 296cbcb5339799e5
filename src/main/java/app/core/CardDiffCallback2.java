/*
 * Compares two card lists for DiffUtil. Cards count as the same item when their cardId matches,
 * and as the same content when Card equality holds. A matched pair with the same cardType yields
 * an interaction payload, but only for the two article card types. DiffUtil calls the size getters
 * and areItemsTheSame first. It calls areContentsTheSame only for matched pairs, and
 * getChangePayload only when their contents differ.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import com.obvaria.shuffle.api.Card;
import com.obvaria.shuffle.api.CardConstants;
import com.obvaria.shuffle.api.CardInteractions;

import java.util.List;
import android.support.v7.util.DiffUtil;

public final class CardDiffCallback2 extends DiffUtil.Callback {

    private final List<Card> oldCards;

    private final List<Card> newCards;

    public CardDiffCallback2(List<Card> list, List<Card> list2) {
        this.oldCards = list;
        this.newCards = list2;
    }

    @Override
    public final int getOldListSize() {
        return this.oldCards.size();
    }

    @Override
    public final int getNewListSize() {
        return this.newCards.size();
    }

    @Override
    public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
        Card card = this.oldCards.get(oldItemPosition);
        Card card2 = this.newCards.get(newItemPosition);
        // A type change returns null, so DiffUtil rebinds the whole row instead of applying a
        // partial update.
        if (card.cardType != card2.cardType) {
            return null;
        }
        int cardType = card.cardType;
        return cardType == CardConstants.CardType.ARTICLE_CARD_V2.getType() ? CardInteractions.ArticleCardInteraction : cardType == CardConstants.CardType.GROUP_ARTICLE_CARD_V2.getType() ? CardInteractions.GroupArticleCardInteraction : null;
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // A position outside a list counts as a missing card
        Card card = oldItemPosition >= 0 && oldItemPosition <= this.oldCards.size() - 1 ? this.oldCards.get(oldItemPosition) : null;
        String newCardId = null;
        String oldCardId = card != null ? card.cardId : null;
        Card card2 = newItemPosition >= 0 && newItemPosition <= this.newCards.size() - 1 ? this.newCards.get(newItemPosition) : null;
        if (card2 != null) {
            newCardId = card2.cardId;
        }
        // Null-safe equality: two out-of-range positions, or two cards whose cardId is null,
        // compare as the same item.
        return Intrinsics.areEqual(oldCardId, newCardId);
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // No range check here, so List.get throws for a bad position; the result rests on Card's
        // equals.
        return Intrinsics.areEqual(this.oldCards.get(oldItemPosition), this.newCards.get(newItemPosition));
    }
}
