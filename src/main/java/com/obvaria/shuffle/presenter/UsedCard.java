/*
 * Immutable value pairing a card id with the long time it was clicked, serialized by Gson under
 * the card_clicked_time and card_id keys; two instances are equal only when both parts match.
 */
package com.obvaria.shuffle.presenter;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;


public final class UsedCard {
    @SerializedName("card_clicked_time")
    public final long cardClickedTime;
    @SerializedName("card_id")
    public final String cardId;

    public UsedCard(long cardClickedTime, String cardId) {
        // Kotlin's Intrinsics check throws if cardId is null, so a constructed instance always
        // holds an id.
        Intrinsics.checkParameterIsNotNull(cardId, "cardId");
        this.cardClickedTime = cardClickedTime;
        this.cardId = cardId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UsedCard)) {
                return false;
            }
            UsedCard usedCard = (UsedCard) obj;
            // The nested comparison yields 0 only when both times are equal, so this is a plain
            // equality test on the long.
            if (!((this.cardClickedTime > usedCard.cardClickedTime ? 1 : (this.cardClickedTime == usedCard.cardClickedTime ? 0 : -1)) == 0)) return false;
            if (!Intrinsics.areEqual(this.cardId, usedCard.cardId)) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long cardClickedTime = this.cardClickedTime;
        String cardId = this.cardId;
        // The time hash folds the high 32 bits into the low ones, as Long.hashCode does; e.g. time
        // 5 and cardId "a" give 5*31 + 97 = 252.
        return (cardId != null ? cardId.hashCode() : 0) + (((int) (cardClickedTime ^ (cardClickedTime >>> 32))) * 31);
    }

    @Override
    public final String toString() {
        return "UsedCard(cardClickedTime=" + this.cardClickedTime + ", cardId=" + this.cardId + ")";
    }
}
