/*
 * Immutable request body pairing an order number with a payment token, both fixed at construction
 * and serialized by Gson under the snake_case keys in the annotations; equality and hashing cover
 * both strings.
 */
package com.obvaria.app.ride.api;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class SettleOutstandingBalanceRequest {
    @SerializedName("order_number")
    private final String orderNumber;
    @SerializedName("gopay_payment_token")
    private final String goPayToken;

    /**
     * Neither argument is checked, so null values are stored as given, compare equal to other
     * nulls and hash as 0.
     */
    public SettleOutstandingBalanceRequest(String orderNumber, String goPayToken) {
        this.orderNumber = orderNumber;
        this.goPayToken = goPayToken;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettleOutstandingBalanceRequest)) {
            return false;
        }
        SettleOutstandingBalanceRequest settleOutstandingBalanceRequest = (SettleOutstandingBalanceRequest) other;
        return Intrinsics.areEqual(this.orderNumber, settleOutstandingBalanceRequest.orderNumber) && Intrinsics.areEqual(this.goPayToken, settleOutstandingBalanceRequest.goPayToken);
    }

    public final int hashCode() {
        // Nulls count as 0; with a null order number and a token whose hash is t, the result is
        // 0*31 + t = t.
        return ((this.orderNumber != null ? this.orderNumber.hashCode() : 0) * 31) + (this.goPayToken != null ? this.goPayToken.hashCode() : 0);
    }

    public final String toString() {
        return "SettleOutstandingBalanceRequest(orderNumber=" + this.orderNumber + ", goPayToken=" + this.goPayToken + ")";
    }
}
