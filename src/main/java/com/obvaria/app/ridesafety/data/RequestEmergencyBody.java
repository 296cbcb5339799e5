/*
 * Carries the order number that SafetyAPI.requestEmergency sends as the JSON body under
 * order_number; the same type is also declared as the parsed reply of that call.
 */
package com.obvaria.app.ridesafety.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RequestEmergencyBody {

    @SerializedName("order_number")
    private final String orderNumber;

    @Override
    public final String toString() {
        return "RequestEmergencyBody(orderNumber=" + orderNumber + ")";
    }

    @Override
    public final int hashCode() {
        return orderNumber != null ? orderNumber.hashCode() : 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof RequestEmergencyBody)) {
                RequestEmergencyBody body = (RequestEmergencyBody) other;
                if (Intrinsics.areEqual(orderNumber, body.orderNumber))
            		return true;
            }
            return false;
        }
        return true;
    }

    public RequestEmergencyBody(String orderNumber) {
        // Rejects a null order number by throwing before assignment, so an instance built through
        // this constructor never carries a null.
        Intrinsics.checkNotNullParameter(orderNumber, "orderNumber");
        this.orderNumber = orderNumber;
    }
}
