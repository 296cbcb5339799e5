/*
 * Builds the body of an order-cancel call: a reason id and a token, sent under cancel_reason_id
 * and token. Both values are stored as given, with no null check on the token, and equality and
 * hashing use both.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CancelOrderRequest {
    @SerializedName("cancel_reason_id")
    private int cancelReasonId;
    @SerializedName("token")
    private String token;

    public CancelOrderRequest(int cancelReasonId, String token) {
        this.cancelReasonId = cancelReasonId;
        this.token = token;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CancelOrderRequest) && this.cancelReasonId == ((CancelOrderRequest) obj).cancelReasonId && Intrinsics.areEqual(this.token, ((CancelOrderRequest) obj).token);
        }
        return true;
    }

    public final int hashCode() {
        int cancelReasonIdHash = this.cancelReasonId * 31;
        String token = this.token;
        // Example: reason id 3 and a null token give 3 * 31 + 0 = 93.
        return cancelReasonIdHash + (token != null ? token.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CancelOrderRequest(cancelReasonId=");
        sb.append(this.cancelReasonId);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(")");
        return sb.toString();
    }
}
