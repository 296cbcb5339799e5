/*
 * Carries that a rating prompt was shown: rating type, order number and source, serialized under
 * @SerializedName keys. The public constructor fixes the rating type to "Merchant" and delegates
 * to the private one. That constructor sends "Rating Shown" to BaseEvent and null-checks all three
 * values.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class RatingPromptShownEvent extends BaseEvent {
    @SerializedName("RatingType")
    private final String ratingType;
    @SerializedName("OrderNo")
    private final String orderNo;
    @SerializedName("Source")
    private final String source;

    private RatingPromptShownEvent(String ratingType, String orderNo, String source) {
        super("Rating Shown");
        // Throws on any null argument before a field is assigned.
        Intrinsics.checkParameterIsNotNull(ratingType, "ratingType");
        Intrinsics.checkParameterIsNotNull(orderNo, "orderNo");
        Intrinsics.checkParameterIsNotNull(source, "source");
        this.ratingType = ratingType;
        this.orderNo = orderNo;
        this.source = source;
    }

    /**
     * Mirrors RateSubmittedEvent without the rating value, so events built through either public
     * constructor carry the same rating type.
     */
    public RatingPromptShownEvent(String orderNo,
                                  String source){
        this("Merchant", orderNo, source);
    }

    @Override
    public final String toString() {
        return "RatingPromptShownEvent(ratingType=" + this.ratingType + ", orderNo=" + this.orderNo + ", source=" + this.source + ")";
    }

    @Override
    public final int hashCode() {
        String value = this.ratingType;
        // Three-field version of the fold. Hashes 97, 98 and 99 give 97 * 31 = 3007, then (98 +
        // 3007) * 31 = 96255, then 96255 + 99 = 96354.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.orderNo;
        result = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.source;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof RatingPromptShownEvent)) {
                return false;
            }

            RatingPromptShownEvent event = (RatingPromptShownEvent) other;
            // Any of the three fields differing under null-tolerant equality returns false.
            if (!Intrinsics.areEqual(this.ratingType, event.ratingType) || !Intrinsics.areEqual(this.orderNo, event.orderNo) || !Intrinsics.areEqual(this.source, event.source)) {
                return false;
            }
        }

        return true;
    }
}
