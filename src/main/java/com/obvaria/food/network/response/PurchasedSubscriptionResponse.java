/*
 * Adds the purchase details of a subscription to BaseSubscriptionResponse, reading them from JSON:
 * period start and end, purchase time and a limit flag. equals, hashCode and toString use these
 * four fields.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PurchasedSubscriptionResponse extends BaseSubscriptionResponse {
    @SerializedName(value = "limit_reached")
    public final boolean limitReached;
    @SerializedName(value = "period_end_date")
    private final String periodEndDate;
    @SerializedName(value = "period_start_date")
    private final String periodStartDate;
    @SerializedName(value = "purchase_time")
    private final String purchaseTime;

    /**
     * Chains through the byte and char constructors, and only the char constructor sets fields and
     * calls the superclass constructor.
     */
    public PurchasedSubscriptionResponse() {
        this((byte) 0);
    }

    /**
     * The dates are kept as raw strings, null by default, and nothing in this class parses them.
     */
    private PurchasedSubscriptionResponse(char c) {
        super((byte) 0);
        this.periodStartDate = null;
        this.periodEndDate = null;
        this.purchaseTime = null;
        this.limitReached = false;
    }

    /**
     * Compares the three strings with Intrinsics.areEqual, where two nulls are equal, and then
     * compares the flag. The comparison uses only the four fields declared here.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PurchasedSubscriptionResponse) {
                PurchasedSubscriptionResponse purchasedSubscriptionResponse = (PurchasedSubscriptionResponse) other;
                if (Intrinsics.areEqual(this.periodStartDate, purchasedSubscriptionResponse.periodStartDate) && Intrinsics.areEqual(this.periodEndDate, purchasedSubscriptionResponse.periodEndDate) && Intrinsics.areEqual(this.purchaseTime, purchasedSubscriptionResponse.purchaseTime) && this.limitReached == purchasedSubscriptionResponse.limitReached) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String periodStartDate = this.periodStartDate;
        int i = 0;
        int hashCode = (periodStartDate != null ? periodStartDate.hashCode() : 0) * 31;
        String periodEndDate = this.periodEndDate;
        int hashCode2 = (hashCode + (periodEndDate != null ? periodEndDate.hashCode() : 0)) * 31;
        String purchaseTime = this.purchaseTime;
        if (purchaseTime != null) {
            i = purchaseTime.hashCode();
        }
        // The flag is added last as 1 or 0, so a default instance with null strings and false
        // gives ((0*31+0)*31+0)*31+0 = 0.
        int result = (hashCode2 + i) * 31;
        boolean limitReached = this.limitReached;
        return result + (limitReached ? 1 : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PurchasedSubscriptionResponse(periodStartDate=");
        sb.append(this.periodStartDate);
        sb.append(", periodEndDate=");
        sb.append(this.periodEndDate);
        sb.append(", purchaseTime=");
        sb.append(this.purchaseTime);
        sb.append(", limitReached=");
        sb.append(this.limitReached);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Public entry for the same defaults, reaching the private char constructor.
     */
    public PurchasedSubscriptionResponse(byte b) {
        this('\0');
    }
}
