/*
 * Gson model for the booking payload: order id, numeric service type and nested driver details,
 * all three used by equality and hashing.
 */
package com.obvaria.conversationsui.network;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class OrderDetails {
    @SerializedName("driver")
    public DriverDetails driverDetails;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("service_type")
    public int serviceType;

    public final String toString() {
        return "OrderDetails(orderId=" + ((Object) this.orderId) + ", serviceType=" + this.serviceType + ", driverDetails=" + this.driverDetails + ')';
    }

    @Override
    public final int hashCode() {
        String str = this.orderId;
        int i = 0;
        // The order id hash, or 0 for null, is multiplied by 31 and serviceType added; that sum is
        // multiplied by 31 again before the driver hash, also 0 for null, is added.
        int hashCode = (((str == null ? 0 : str.hashCode()) * 31) + this.serviceType) * 31;
        DriverDetails driver = this.driverDetails;
        if (driver != null) {
            i = driver.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderDetails)) {
            return false;
        }
        OrderDetails orderDetails = (OrderDetails) other;
        if (!Intrinsics.areEqual(this.orderId, orderDetails.orderId) || this.serviceType != orderDetails.serviceType || !Intrinsics.areEqual(this.driverDetails, orderDetails.driverDetails)) {
            return false;
        }
        return true;
    }
}
