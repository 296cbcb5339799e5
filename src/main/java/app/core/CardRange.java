/*
 * Immutable value pairing a start index with a list of product cards. Equality and hashing cover
 * both fields, and the no-argument form gives index 0 with an empty list.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import kotlin.collections.EmptyList;

public final class CardRange {
    public final int startIndex;
    public final List<ProductCard> cards;

    public CardRange(int startIndex, List<ProductCard> cards) {
        Intrinsics.checkParameterIsNotNull(cards, "cards");
        this.startIndex = startIndex;
        this.cards = cards;
    }

    /**
     * The byte argument is ignored; the result is always index 0 with an empty list.
     */
    public CardRange(byte b) {
        this(0, EmptyList.INSTANCE);
    }

    public CardRange() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CardRange)) {
                return false;
            }
            CardRange cardRange = (CardRange) other;
            if (this.startIndex != cardRange.startIndex || !Intrinsics.areEqual(this.cards, cardRange.cards)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Computed as startIndex * 31 plus the list's hash, so index 2 with a list hashing to 5 gives
     * 67.
     */
    public final int hashCode() {
        int result = this.startIndex * 31;
        List<ProductCard> list = this.cards;
        return result + (list != null ? list.hashCode() : 0);
    }

    public final String toString() {
        return "VisibleCard(startIndex=" + this.startIndex + ", cards=" + this.cards + ")";
    }
}
