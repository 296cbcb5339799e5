/*
 * Holds card details, a masked card string and its network, as read by Gson, with equality and
 * hashing over both fields.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MetaData {
    @SerializedName("masked_card")
    public String maskedCard;
    @SerializedName("network")
    public String cardNetwork;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof MetaData) || !Intrinsics.areEqual(this.maskedCard, ((MetaData) obj).maskedCard) || !Intrinsics.areEqual(this.cardNetwork, ((MetaData) obj).cardNetwork)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String maskedCard = this.maskedCard;
        // Fields are hashed in declaration order, each null counting as 0; two instances with both
        // fields null are equal and hash to 0.
        int hashCode = (maskedCard != null ? maskedCard.hashCode() : 0) * 31;
        String cardNetwork = this.cardNetwork;
        return hashCode + (cardNetwork != null ? cardNetwork.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MetaData(maskedCard=" + this.maskedCard + ", cardNetwork=" + this.cardNetwork + ")";
    }
}
