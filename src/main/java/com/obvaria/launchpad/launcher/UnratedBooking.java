/*
 * Mutable pair of order number and integer service type read from snake_case JSON keys, with value
 * equality over both fields.
 */
package com.obvaria.launchpad.launcher;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;


public final class UnratedBooking {
    /**
     * No constructor is declared, so only the implicit no-arg one exists, and fields start as null
     * and 0 until they are set.
     */
    @SerializedName("order_number")
    public String orderNumber;
    @SerializedName("service_type")
    public int serviceType;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof UnratedBooking) {
                UnratedBooking unratedBooking = (UnratedBooking) o;
                if (Intrinsics.areEqual(this.orderNumber, unratedBooking.orderNumber) && this.serviceType == unratedBooking.serviceType) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String orderNumber = this.orderNumber;
        // Example: orderNumber null with serviceType 3 hashes to 3; the hash follows the mutable
        // fields, so changing them while the object sits in a hash set makes it unfindable there.
        return ((orderNumber != null ? orderNumber.hashCode() : 0) * 31) + this.serviceType;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UnratedBooking(orderNumber=");
        sb.append(this.orderNumber);
        sb.append(", serviceType=");
        sb.append(this.serviceType);
        sb.append(")");
        return sb.toString();
    }

}
