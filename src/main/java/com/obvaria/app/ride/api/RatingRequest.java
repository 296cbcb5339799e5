/*
 * Carries a rating for one order to rateDriver: the order number, the rating, optional feedback
 * and thanks messages, an optional tip, an activity source and an optional predefined feedback id.
 * The boxed Integer and Double fields can be null. By default Gson leaves null fields out of the
 * serialized body, so an absent tip or feedback id is not sent at all. The int fields are always
 * sent, as 0 if never set.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RatingRequest {
    @SerializedName("predefineFeedbackId")
    private Integer reasonId;
    @SerializedName("tipAmount")
    private Double tipAmount;
    @SerializedName("feedback")
    private String sadMessage;
    @SerializedName("thanksMessage")
    private String happyMessage;
    @SerializedName("orderNo")
    private String orderNo;
    @SerializedName("activitySource")
    private int activitySource;
    @SerializedName("rate")
    private int rating;

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (this != obj) {
            if (obj instanceof RatingRequest) {
                if (Intrinsics.areEqual(this.orderNo, ((RatingRequest) obj).orderNo)) {
                    // The checks run in the order orderNo, rating, the two messages and the tip,
                    // then activity source and feedback id. Any mismatch falls through to false.
                    if ((this.rating == ((RatingRequest) obj).rating ? (char) 1 : 0) != 0 && Intrinsics.areEqual(this.sadMessage, ((RatingRequest) obj).sadMessage) && Intrinsics.areEqual(this.happyMessage, ((RatingRequest) obj).happyMessage) && Intrinsics.areEqual(this.tipAmount, ((RatingRequest) obj).tipAmount)) {
                        if ((this.activitySource == ((RatingRequest) obj).activitySource ? (char) 1 : 0) != 0 && Intrinsics.areEqual(this.reasonId, ((RatingRequest) obj).reasonId)) {
                            equal = true;
                            return equal;
                        }
                    }
                }
            }
            equal = false;
        } else {
            equal = true;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        int reasonIdHash = 0;
        String orderNo = this.orderNo;
        // Folds orderNo, rating and sadMessage, multiplying by 31 at each step. The next line adds
        // happyMessage to this running value, then continues with tip, activitySource and
        // reasonId.
        int sadMessageHash = (((((orderNo != null ? orderNo.hashCode() : 0) * 31) + this.rating) * 31) + (this.sadMessage != null ? this.sadMessage.hashCode() : 0)) * 31;
        String happyMessage = this.happyMessage;
        int activitySourceHash = ((((((happyMessage != null ? happyMessage.hashCode() : 0) + sadMessageHash) * 31) + (this.tipAmount != null ? this.tipAmount.hashCode() : 0)) * 31) + this.activitySource) * 31;
        Integer reasonId = this.reasonId;
        if (reasonId != null) {
            reasonIdHash = reasonId.hashCode();
        }
        return activitySourceHash + reasonIdHash;
    }

    @Override
    public final String toString() {
        return "RatingRequest(orderNo=" + this.orderNo + ", rating=" + this.rating + ", sadMessage=" + this.sadMessage + ", happyMessage=" + this.happyMessage + ", tipAmount=" + this.tipAmount + ", activitySource=" + this.activitySource + ", reasonId=" + this.reasonId + ")";
    }
}
