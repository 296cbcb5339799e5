/*
 * Reads an order number and a message from the order_number and message keys of a cancel-order
 * reply. The class declares no constructor or accessor, so its values are set through reflective
 * field binding such as Gson's. equals, hashCode and toString compare and print both fields.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CancelOrderResponse {
    @SerializedName("message")
    private String message;
    @SerializedName("order_number")
    private String orderNumber;

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CancelOrderResponse) && Intrinsics.areEqual(this.orderNumber, ((CancelOrderResponse) obj).orderNumber) && Intrinsics.areEqual(this.message, ((CancelOrderResponse) obj).message);
        }
        return true;
    }

    public final int hashCode() {
        String orderNumber = this.orderNumber;
        int messageHash = 0;
        // The order number is weighted by 31, so swapping the two strings usually changes the
        // hash.
        int orderNumberHash = (orderNumber != null ? orderNumber.hashCode() : 0) * 31;
        String message = this.message;
        if (message != null) {
            messageHash = message.hashCode();
        }
        return orderNumberHash + messageHash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CancelOrderResponse(orderNumber=");
        sb.append(this.orderNumber);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(")");
        return sb.toString();
    }
}
