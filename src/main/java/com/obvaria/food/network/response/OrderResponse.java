/*
 * Wraps the order number returned for an order, bound to the JSON key orderNo; the no-argument
 * constructor seeds it with an empty string.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class OrderResponse {
    @SerializedName("orderNo")
    public final String orderNo;

    public OrderResponse() {
        this("");
    }

    /**
     * The Intrinsics check throws if orderNo is null, so instances built in code start with a
     * non-null number.
     */
    private OrderResponse(String orderNo) {
        Intrinsics.checkParameterIsNotNull(orderNo, "orderNo");
        this.orderNo = orderNo;
    }

    @Override
    public final boolean equals(Object param) {
        if (this != param) {
            if (!(param instanceof OrderResponse)) {
                return false;
            }

            OrderResponse response = (OrderResponse)param;
            if (!Intrinsics.areEqual(this.orderNo, response.orderNo)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the order number's own hash, or 0 when the field holds null.
        String value = this.orderNo;
        int result;
        if (value != null) {
            result = value.hashCode();
        } else {
            result = 0;
        }

        return result;
    }

    @Override
    public final String toString() {
        return "OrderResponse(orderNo=" + this.orderNo + ")";
    }
}
