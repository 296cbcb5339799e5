/*
 * Pairs a bubble id, taken from the "bubble_id" JSON key, with its per-language BubbleDetails from
 * "bubble_details". The id field is package-private so that PWBubbleDescriptionModelResponse can
 * match entries by it. Both fields may be null after parsing.
 */
package com.obvaria.gopay.sdk.widget.v2.components.bubble;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class GoPayBubbleDataModel {
    @SerializedName("bubble_details")
    public BubbleDetails bubbleDetails;
    @SerializedName("bubble_id")
    String bubbleMethodId;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GoPayBubbleDataModel) {
                GoPayBubbleDataModel goPayBubbleDataModel = (GoPayBubbleDataModel) obj;
                if (Intrinsics.areEqual(this.bubbleMethodId, goPayBubbleDataModel.bubbleMethodId) && Intrinsics.areEqual(this.bubbleDetails, goPayBubbleDataModel.bubbleDetails)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Result is 31 * hash(bubbleMethodId) + hash(bubbleDetails), with null fields adding 0; equals
     * compares the same two fields.
     */
    public final int hashCode() {
        String bubbleMethodId = this.bubbleMethodId;
        int i = 0;
        int hashCode = (bubbleMethodId != null ? bubbleMethodId.hashCode() : 0) * 31;
        BubbleDetails details = this.bubbleDetails;
        if (details != null) {
            i = details.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "GoPayBubbleDataModel(bubbleMethodId=" + this.bubbleMethodId + ", bubbleDetails=" + this.bubbleDetails + ")";
    }
}
