/*
 * Gson model of the order returned by order creation: ids, payment method, status and validity
 * end, all strings. No constructor is declared, so every field is null until Gson or a caller
 * fills it. equals, hashCode and toString treat null fields as ordinary values.
 */
package com.obvaria.voucherbundles.network.models;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class OrderDetail {
    @SerializedName("bundle_id")
    private String bundleId;
    @SerializedName("id")
    public String orderId;
    @SerializedName("payment_method")
    public String paymentMethod;
    @SerializedName("request_id")
    private String requestId;
    @SerializedName("status")
    public String orderStatus;
    @SerializedName("validity_end_date")
    public String validityEndDate;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof OrderDetail)) {
                return false;
            }
            OrderDetail orderDetail = (OrderDetail) obj;
            // Compares all six fields, orderId first, null-safe via Intrinsics.areEqual, so two
            // all-null instances are equal.
            if (!Intrinsics.areEqual(this.orderId, orderDetail.orderId)) return false;
            if (!Intrinsics.areEqual(this.bundleId, orderDetail.bundleId)) return false;
            if (!Intrinsics.areEqual(this.requestId, orderDetail.requestId)) return false;
            if (!Intrinsics.areEqual(this.paymentMethod, orderDetail.paymentMethod)) return false;
            if (!Intrinsics.areEqual(this.orderStatus, orderDetail.orderStatus)) return false;
            if (!Intrinsics.areEqual(this.validityEndDate, orderDetail.validityEndDate)) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String orderId = this.orderId;
        int i = 0;
        int hashCode = orderId != null ? orderId.hashCode() : 0;
        String bundleId = this.bundleId;
        int hashCode2 = bundleId != null ? bundleId.hashCode() : 0;
        String requestId = this.requestId;
        int hashCode3 = requestId != null ? requestId.hashCode() : 0;
        String paymentMethod = this.paymentMethod;
        int hashCode4 = paymentMethod != null ? paymentMethod.hashCode() : 0;
        String orderStatus = this.orderStatus;
        int hashCode5 = orderStatus != null ? orderStatus.hashCode() : 0;
        String validityEndDate = this.validityEndDate;
        if (validityEndDate != null) {
            i = validityEndDate.hashCode();
        }
        // Folds the hashes in the equals order, each step h*31 + next, with null counting as 0;
        // e.g. an instance with only orderId set, hashing to 1, gives 31^5 = 28629151, and an
        // all-null instance hashes to 0.
        return (((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + i;
    }

    @Override
    public final String toString() {
        return "OrderDetail(orderId=" + this.orderId + ", bundleId=" + this.bundleId + ", requestId=" + this.requestId + ", paymentMethod=" + this.paymentMethod + ", orderStatus=" + this.orderStatus + ", validityEndDate=" + this.validityEndDate + ")";
    }
}
