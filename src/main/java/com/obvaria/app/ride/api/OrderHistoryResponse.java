/*
 * Holds one order history entry from JSON: the order number plus an integer service type and
 * booking status, with equality and hashing on all three.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OrderHistoryResponse {
    @SerializedName("orderNo")
    public String orderNumber;
    @SerializedName("serviceType")
    public int serviceType;
    @SerializedName("statusBooking")
    public int statusBooking;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Only the order number is compared null-safely; the two ints compare with !=.
            if (!(obj instanceof OrderHistoryResponse) || !Intrinsics.areEqual(this.orderNumber, ((OrderHistoryResponse) obj).orderNumber) || this.serviceType != ((OrderHistoryResponse) obj).serviceType || this.statusBooking != ((OrderHistoryResponse) obj).statusBooking) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String orderNumber = this.orderNumber;
        // Example: orderNumber null, serviceType 1 and statusBooking 2 give ((0 * 31 + 1) * 31) +
        // 2 = 33.
        return ((((orderNumber != null ? orderNumber.hashCode() : 0) * 31) + this.serviceType) * 31) + this.statusBooking;
    }

    @Override
    public String toString() {
        return "OrderHistoryResponse(orderNumber=" + this.orderNumber + ", serviceType=" + this.serviceType + ", statusBooking=" + this.statusBooking + ")";
    }
}
