/*
 * Carries the order number that a booking call returns, read by Gson from the order_number key;
 * equality, hashing and text form all rest on that one value.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BookingResponse {
    @SerializedName("order_number")
    public String orderNumber;

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof BookingResponse) && Intrinsics.areEqual(this.orderNumber, ((BookingResponse) obj).orderNumber);
        }
        return true;
    }

    public final int hashCode() {
        String orderNumber = this.orderNumber;
        // A missing or null order number hashes to 0.
        return orderNumber != null ? orderNumber.hashCode() : 0;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BookingResponse(orderNumber=");
        sb.append(this.orderNumber);
        sb.append(")");
        return sb.toString();
    }
}
