/*
 * Groups the four bubble messages of one language. Gson maps each of the JSON keys cashback,
 * discount, generic and totalSaving onto a BubbleDescriptionDetailsDataModel. The fields are
 * public and mutable, and the class has only the default constructor, so any field is null when
 * the JSON leaves its key out. Equality and hashing cover all four fields.
 */
package com.obvaria.gopay.sdk.widget.v2.components.bubble;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class BubbleDescriptions {
    @SerializedName("cashback")
    public BubbleDescriptionDetailsDataModel cashback;
    @SerializedName("discount")
    public BubbleDescriptionDetailsDataModel discount;
    @SerializedName("generic")
    public BubbleDescriptionDetailsDataModel genericMessage;
    @SerializedName("totalSaving")
    public BubbleDescriptionDetailsDataModel totalSaving;

    /**
     * Compares fields in the order genericMessage, totalSaving, cashback, discount and stops at
     * the first mismatch; areEqual counts two nulls as equal.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BubbleDescriptions) {
                BubbleDescriptions bubbleDescriptions = (BubbleDescriptions) obj;
                if (Intrinsics.areEqual(this.genericMessage, bubbleDescriptions.genericMessage) && Intrinsics.areEqual(this.totalSaving, bubbleDescriptions.totalSaving) && Intrinsics.areEqual(this.cashback, bubbleDescriptions.cashback) && Intrinsics.areEqual(this.discount, bubbleDescriptions.discount)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the same order as equals: ((g * 31 + t) * 31 + c) * 31 + d, with a null
     * field adding 0. Because of this, moving one message into a different field usually changes
     * the hash.
     */
    public final int hashCode() {
        BubbleDescriptionDetailsDataModel genericMessage = this.genericMessage;
        int i = 0;
        int hashCode = (genericMessage != null ? genericMessage.hashCode() : 0) * 31;
        BubbleDescriptionDetailsDataModel totalSaving = this.totalSaving;
        int withTotalSaving = (hashCode + (totalSaving != null ? totalSaving.hashCode() : 0)) * 31;
        BubbleDescriptionDetailsDataModel cashback = this.cashback;
        int withCashback = (withTotalSaving + (cashback != null ? cashback.hashCode() : 0)) * 31;
        BubbleDescriptionDetailsDataModel discount = this.discount;
        if (discount != null) {
            i = discount.hashCode();
        }
        return withCashback + i;
    }

    public final String toString() {
        return "BubbleDescriptions(genericMessage=" + this.genericMessage + ", totalSaving=" + this.totalSaving + ", cashback=" + this.cashback + ", discount=" + this.discount + ")";
    }
}
