/*
 * Immutable Gson body for creating a bundle order: the bundle id, the request id, the payment
 * method and the payment token, which is sent under the payment_widget_token key. The constructor
 * and the static create factory both reject null arguments, so instances built through either hold
 * only non-null fields.
 */
package com.obvaria.voucherbundles.network.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OrderRequest {
    @SerializedName("bundle_id")
    public final String bundleId;
    @SerializedName("payment_method")
    public final String paymentMethod;
    @SerializedName("payment_widget_token")
    public final String paymentToken;
    @SerializedName("request_id")
    public final String requestId;

    /**
     * The argument order is bundleId, requestId, paymentMethod, paymentToken, which differs from
     * the field declaration order; keep it when calling positionally.
     */
    public OrderRequest(String bundleId, String requestId, String paymentMethod, String paymentToken) {
        Intrinsics.checkParameterIsNotNull(bundleId, "bundleId");
        Intrinsics.checkParameterIsNotNull(requestId, "requestId");
        Intrinsics.checkParameterIsNotNull(paymentMethod, "paymentMethod");
        Intrinsics.checkParameterIsNotNull(paymentToken, "paymentToken");
        this.bundleId = bundleId;
        this.requestId = requestId;
        this.paymentMethod = paymentMethod;
        this.paymentToken = paymentToken;
    }

    /**
     * Checks its arguments, then builds through the constructor, which checks them again.
     */
    public static OrderRequest create(String bundleId, String requestId, String paymentMethod, String paymentToken) {
        Intrinsics.checkParameterIsNotNull(bundleId, "bundleId");
        Intrinsics.checkParameterIsNotNull(requestId, "requestId");
        Intrinsics.checkParameterIsNotNull(paymentMethod, "paymentMethod");
        Intrinsics.checkParameterIsNotNull(paymentToken, "paymentToken");
        return new OrderRequest(bundleId, requestId, paymentMethod, paymentToken);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof OrderRequest)) {
                return false;
            }
            OrderRequest orderRequest = (OrderRequest) obj;
            // Four-way comparison in constructor order, null-safe via Intrinsics.areEqual.
            if (!Intrinsics.areEqual(this.bundleId, orderRequest.bundleId)) return false;
            if (!Intrinsics.areEqual(this.requestId, orderRequest.requestId)) return false;
            if (!Intrinsics.areEqual(this.paymentMethod, orderRequest.paymentMethod)) return false;
            if (!Intrinsics.areEqual(this.paymentToken, orderRequest.paymentToken)) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String bundleId = this.bundleId;
        int i = 0;
        int hashCode = bundleId != null ? bundleId.hashCode() : 0;
        String requestId = this.requestId;
        int hashCode2 = requestId != null ? requestId.hashCode() : 0;
        String paymentMethod = this.paymentMethod;
        int hashCode3 = paymentMethod != null ? paymentMethod.hashCode() : 0;
        String paymentToken = this.paymentToken;
        if (paymentToken != null) {
            i = paymentToken.hashCode();
        }
        // Folds h*31 + next over the four fields in constructor order; with each field hashing to
        // 1 the result is ((1*31+1)*31+1)*31+1 = 30784. Int overflow wraps silently.
        return (((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + i;
    }

    @Override
    public final String toString() {
        return "OrderRequest(bundleId=" + this.bundleId + ", requestId=" + this.requestId + ", paymentMethod=" + this.paymentMethod + ", paymentToken=" + this.paymentToken + ")";
    }
}
