/*
 * Gson envelope for the booking-details endpoint: the booking under "data", a success flag and a
 * list of errors, each left null when its key is missing from the JSON.
 */
package com.obvaria.conversationsui.network;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.conversations.network.ConversationsError;
import com.google.gson.annotations.SerializedName;

import java.util.List;


public final class OrderDetailsResponse {
    @SerializedName("data")
    public OrderDetails data;
    @SerializedName("errors")
    private List<ConversationsError> errors;
    @SerializedName("success")
    private Boolean success;

    public final String toString() {
        return "OrderDetailsResponse(data=" + this.data + ", success=" + this.success + ", errors=" + (this.errors) + ')';
    }

    @Override
    public final int hashCode() {
        OrderDetails orderDetails = this.data;
        int i = 0;
        int hashCode = (orderDetails == null ? 0 : orderDetails.hashCode()) * 31;
        Boolean bool = this.success;
        int hashCode2 = (hashCode + (bool == null ? 0 : bool.hashCode())) * 31;
        List<ConversationsError> list = this.errors;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final boolean equals(Object other) {
        // Apart from identity, two responses are equal only when data, success and errors all
        // match null-safely.
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderDetailsResponse)) {
            return false;
        }
        OrderDetailsResponse orderDetailsResponse = (OrderDetailsResponse) other;
        if (!Intrinsics.areEqual(this.data, orderDetailsResponse.data) || !Intrinsics.areEqual(this.success, orderDetailsResponse.success) || !Intrinsics.areEqual(this.errors, orderDetailsResponse.errors)) {
            return false;
        }
        return true;
    }
}
