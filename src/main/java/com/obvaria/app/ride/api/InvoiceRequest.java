/*
 * Builds an immutable request naming an order and its service type, serialized by Gson under
 * snake_case keys, with equality and hashing on both fields.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class InvoiceRequest {
    @SerializedName("order_number")
    private final String orderNumber;
    @SerializedName("service_type")
    private final int serviceType;

    public InvoiceRequest(String orderNumber, int serviceType) {
        // Throws when orderNumber is null, so instances built through this constructor hold a
        // non-null order number.
        Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
        this.orderNumber = orderNumber;
        this.serviceType = serviceType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof InvoiceRequest) || !Intrinsics.areEqual(this.orderNumber, ((InvoiceRequest) obj).orderNumber) || this.serviceType != ((InvoiceRequest) obj).serviceType) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String orderNumber = this.orderNumber;
        // Example: orderNumber "A" (hash 65) with serviceType 2 gives 65 * 31 + 2 = 2017.
        return ((orderNumber != null ? orderNumber.hashCode() : 0) * 31) + this.serviceType;
    }

    @Override
    public String toString() {
        return "InvoiceRequest(orderNumber=" + this.orderNumber + ", serviceType=" + this.serviceType + ")";
    }
}
