/*
 * Event value for a failed promo code attempt, carrying the code plus an error code, message and
 * title under capitalised Gson keys. Equality, hashing and the string form all use the same four
 * fields, so a change to one field must be made in all three methods.
 */
package com.obvaria.growth.voucher;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PromoCodeFailureEvent {

    @SerializedName("PromoCode")
    private String promoCode;
    @SerializedName("ErrorCode")
    private String errorCode;
    @SerializedName("ErrorMessage")
    private String errorMessage;
    @SerializedName("ErrorTitle")
    private String errorTitle;

    /**
     * Identity returns true at once; otherwise obj must be a PromoCodeFailureEvent, so null or any
     * other type gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PromoCodeFailureEvent) {
                PromoCodeFailureEvent promoCodeFailureEvent = (PromoCodeFailureEvent) obj;
                // All four fields must match; Intrinsics.areEqual is used for each pair, so nulls are passed to
                // it rather than dereferenced here.
                if (Intrinsics.areEqual(this.promoCode, promoCodeFailureEvent.promoCode) && Intrinsics.areEqual(this.errorCode, promoCodeFailureEvent.errorCode) && Intrinsics.areEqual(this.errorMessage, promoCodeFailureEvent.errorMessage) && Intrinsics.areEqual(this.errorTitle, promoCodeFailureEvent.errorTitle)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String promoCode = this.promoCode;
        int i = 0;
        int hashCode = (promoCode != null ? promoCode.hashCode() : 0) * 31;
        String errorCode = this.errorCode;
        int hashCode2 = (hashCode + (errorCode != null ? errorCode.hashCode() : 0)) * 31;
        String errorMessage = this.errorMessage;
        int hashCode3 = (hashCode2 + (errorMessage != null ? errorMessage.hashCode() : 0)) * 31;
        String errorTitle = this.errorTitle;
        // The last field is added without a further multiply, because no term follows it.
        if (errorTitle != null) {
            i = errorTitle.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public final String toString() {
        // Null fields print as the text null, so an event with no data still produces a full
        // string.
        return "PromoCodeFailureEvent(promoCode=" + this.promoCode + ", errorCode=" + this.errorCode + ", errorMessage=" + this.errorMessage + ", errorTitle=" + this.errorTitle + ")";
    }
}
