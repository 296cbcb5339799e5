/*
 * Holds a rating for an order as a Gson-mapped body: order number, star value as a string,
 * selected reasons and an optional free-text reason. orderNo, value and reasons must be non-null
 * at construction. otherReason may be null, and hashCode treats it as 0.
 */
package com.obvaria.food.network.request;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RatingRequest {
    @SerializedName("order_no")
    public final String orderNo;
    /**
     * The star rating travels as a string under "star", for example "4", not as a number.
     */
    @SerializedName("star")
    public final String value;
    @SerializedName("reasons")
    private final List<String> reasons;
    @SerializedName("other_reason")
    private final String otherReason;

    public RatingRequest(String orderNo, String value, List<String> reasons, String otherReason) {
        Intrinsics.checkNotNullParameter(orderNo, "orderNo");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(reasons, "reasons");
        this.orderNo = orderNo;
        this.value = value;
        // The reasons list is stored by reference, so later changes to that same list object also
        // change this request's equals and hashCode results.
        this.reasons = reasons;
        this.otherReason = otherReason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RatingRequest)) {
            return false;
        }
        RatingRequest ratingRequest = (RatingRequest) other;
        return Intrinsics.areEqual(this.orderNo, ratingRequest.orderNo) && Intrinsics.areEqual(this.value, ratingRequest.value) && Intrinsics.areEqual(this.reasons, ratingRequest.reasons) && Intrinsics.areEqual(this.otherReason, ratingRequest.otherReason);
    }

    @Override
    public final int hashCode() {
        String orderNo = this.orderNo;
        int i = 0;
        // Folds the four fields in order with multiplier 31; orderNo ends up multiplied by 31^3 =
        // 29791.
        int partialHash = ((orderNo != null ? orderNo.hashCode() : 0) * 31) + (this.value != null ? this.value.hashCode() : 0);
        List<String> reasons = this.reasons;
        int withReasons = (partialHash * 31) + (reasons != null ? reasons.hashCode() : 0);
        String otherReason = this.otherReason;
        // otherReason is the only field that may be null here, and null contributes 0.
        if (otherReason != null) {
            i = otherReason.hashCode();
        }
        return (withReasons * 31) + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RatingRequest(orderNo=");
        sb.append(this.orderNo);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", reasons=");
        sb.append(this.reasons);
        sb.append(", otherReason=");
        sb.append(this.otherReason);
        sb.append(")");
        return sb.toString();
    }
}
