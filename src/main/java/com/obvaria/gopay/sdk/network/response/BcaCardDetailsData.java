/*
 * Wraps the list of cards that Gson reads from the "cards" key. Equality and hashing defer to the
 * list itself, so the order and each card's own equals decide whether two instances match, and a
 * null list hashes to 0.
 */
package com.obvaria.gopay.sdk.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BcaCardDetailsData {

    @SerializedName("cards")
    public List<BcaCardDetails> cards;

    @Override
    public final boolean equals(Object otherObject) {
        if (this == otherObject) return true;
        if (!(otherObject instanceof BcaCardDetailsData)) return false;
        BcaCardDetailsData other = (BcaCardDetailsData) otherObject;
        return Intrinsics.areEqual(cards, other.cards);
    }

    @Override
    public final int hashCode() {
        int result = cards != null ? cards.hashCode() : 0;
        return result;
    }

    @Override
    public final String toString() {
        return "BcaCardDetailsData(" +
                "cards=" + cards +
                ")";
    }
}
