/*
 * Holds a display text, a redeemed amount and a scope read from JSON. The fields are mutable and
 * the class has only its implicit no-arg constructor, so fields the payload omits stay null or
 * 0.0.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class DiscountResponse {

    @SerializedName("display_text")
    public String displayText;

    @SerializedName("redeemed_amount")
    public double redeemedAmount;

    @SerializedName("scope")
    private String scope;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DiscountResponse) {
                DiscountResponse discountResponse = (DiscountResponse) obj;
                // The amount goes through Double.compare rather than ==, so NaN equals NaN and 0.0
                // differs from -0.0, which keeps equals consistent with the bit-based hash.
                if (!Intrinsics.areEqual(this.displayText, discountResponse.displayText) || Double.compare(this.redeemedAmount, discountResponse.redeemedAmount) != 0 || !Intrinsics.areEqual(this.scope, discountResponse.scope)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        String displayText = this.displayText;
        int hashCode = (displayText != null ? displayText.hashCode() : 0) * 31;
        // Hashes the double through its raw 64-bit pattern folded into 32 bits by XOR, the same as
        // Double.hashCode, so values equal under Double.compare hash alike.
        long doubleToLongBits = Double.doubleToLongBits(this.redeemedAmount);
        int i = (hashCode + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31;
        String scope = this.scope;
        return i + (scope != null ? scope.hashCode() : 0);
    }

    public final String toString() {
        return "DiscountResponse(displayText=" + this.displayText + ", redeemedAmount=" + this.redeemedAmount + ", scope=" + this.scope + ")";
    }
}
