/*
 * Wraps the "cards" array of a parsed response in a public, mutable list field.
 */
package com.obvaria.shuffle.api;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import java.util.List;


public final class Cards {
    /**
     * List of cards
     */
    @SerializedName(
            value = "cards"
    )
    public List<Card> cards;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Equality and hash both delegate to the list, so a null list hashes to 0 and equals
            // only another null list.
            return other instanceof Cards && Intrinsics.areEqual(this.cards, ((Cards) other).cards);
        }
    }

    @Override
    public int hashCode() {
        List<Card> value = this.cards;
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Cards(cards=" + this.cards + ")";
    }
}
