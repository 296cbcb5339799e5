/*
 * The result of a card registration as Gson reads it: the card id, a status string and an Action.
 * Equality and hashing use all three fields, and null-safe comparison lets absent values match
 * each other.
 */
package com.obvaria.gopay.sdk.widget.network.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterCardData {
    @SerializedName("card_id")
    private String cardId;
    @SerializedName("status")
    public String status;
    @SerializedName("action")
    public Action action;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Fields are compared with null-safe equality, so two instances that both lack a
            // cardId can still be equal.
            return (other instanceof RegisterCardData) && Intrinsics.areEqual(this.cardId,
                    ((RegisterCardData) other).cardId) &&
                    Intrinsics.areEqual(this.status, ((RegisterCardData) other).status) &&
                    Intrinsics.areEqual(this.action, ((RegisterCardData) other).action);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String cardId = this.cardId;
        // A null field adds 0 and each step multiplies by 31. The action hash is added last
        // without a multiply, and a null action leaves the status step's value as the result.
        int cardIdHash = (cardId != null ? cardId.hashCode() : 0) * 31;
        String status = this.status;
        int statusHash = (cardIdHash + (status != null ? status.hashCode() : 0)) * 31;
        Action action = this.action;
        if (action != null) {
            return statusHash + action.hashCode();
        }
        return statusHash;
    }

    @Override
    public final String toString() {
        return "RegisterCardData(cardId=" + this.cardId + ", status=" + this.status + ", action=" + this.action + ")";
    }
}
