/*
 * Carries a submitted rating: rating type, order number, rating and source, each serialized under
 * its @SerializedName key. The public three-argument constructor fixes the rating type to
 * "Merchant" and delegates to the private one. That constructor sends "Rate" to BaseEvent and
 * rejects null arguments. equals, hashCode and toString cover all four fields.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class RateSubmittedEvent extends BaseEvent {
    @SerializedName("RatingType")
    private final String ratingType;
    @SerializedName("OrderNo")
    private final String orderNo;
    /**
     * The rating is a String, so equals compares it as text; "5" and "5.0" are different ratings
     * here.
     */
    @SerializedName("Rating")
    private final String rating;
    @SerializedName("Source")
    private final String source;

    private RateSubmittedEvent(String ratingType, String orderNo, String rating, String source) {
        super("Rate");
        // A null argument throws here, before any field is assigned, so no stored field can be
        // null.
        Intrinsics.checkParameterIsNotNull(ratingType, "ratingType");
        Intrinsics.checkParameterIsNotNull(orderNo, "orderNo");
        Intrinsics.checkParameterIsNotNull(rating, "rating");
        Intrinsics.checkParameterIsNotNull(source, "source");
        this.ratingType = ratingType;
        this.orderNo = orderNo;
        this.rating = rating;
        this.source = source;
    }

    /**
     * The only constructor callers outside the class can use, so they cannot choose the rating
     * type.
     */
    public RateSubmittedEvent(String orderNo,
                              String rating,
                              String source) {
        this("Merchant", orderNo, rating, source);
    }

    @Override
    public final String toString() {
        return "RateSubmittedEvent(ratingType=" + this.ratingType + ", orderNo=" + this.orderNo + ", rating=" + this.rating + ", source=" + this.source + ")";
    }

    @Override
    public final int hashCode() {
        String value = this.ratingType;
        // Same scheme as the other events: result = (result + hash) * 31 for each field except the
        // last, which is added without the multiply.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.orderNo;
        result = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.rating;
        result = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.source;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof RateSubmittedEvent)) {
                return false;
            }

            RateSubmittedEvent event = (RateSubmittedEvent) other;
            // Any of the four Strings differing under null-tolerant equality returns false.
            if (!Intrinsics.areEqual(this.ratingType, event.ratingType) || !Intrinsics.areEqual(this.orderNo, event.orderNo) || !Intrinsics.areEqual(this.rating, event.rating) || !Intrinsics.areEqual(this.source, event.source)) {
                return false;
            }
        }

        return true;
    }
}
