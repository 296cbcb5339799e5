/*
 * Immutable Gson request body carrying an order id ("order_id") and a boxed service type
 * ("service_type"), both nullable. equals and hashCode compare the two fields null-safely, so
 * requests with the same order and type act as one key in hashed collections.
 */
package com.obvaria.conversations.network;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CreateGroupBookingChannelRequest {
    @SerializedName("order_id")
    private final String orderId;
    @SerializedName("service_type")
    private final Integer serviceType;

    /**
     * Both fields are null, so this instance equals only another request whose two fields are also
     * null.
     */
    public CreateGroupBookingChannelRequest() {
        this((String) null, (Integer) null);
    }

    public CreateGroupBookingChannelRequest(String orderId, Integer serviceType) {
        this.orderId = orderId;
        this.serviceType = serviceType;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CreateGroupBookingChannelRequest)) {
                return false;
            }
            CreateGroupBookingChannelRequest request = (CreateGroupBookingChannelRequest) other;
            if (!Intrinsics.areEqual(this.orderId, request.orderId) || !Intrinsics.areEqual(this.serviceType, request.serviceType)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.orderId;
        int i = 0;
        // Computes 31*hash(orderId) + hash(serviceType); an Integer hashes to its own value, so a
        // null order with type 2 yields 2.
        int result = (str != null ? str.hashCode() : 0) * 31;
        Integer num = this.serviceType;
        if (num != null) {
            i = num.hashCode();
        }
        return result + i;
    }

    @Override
    public String toString() {
        return "CreateGroupBookingChannelRequest(orderId=" + this.orderId + ", serviceType=" + this.serviceType + ")";
    }
}
