/*
 * Event value wrapping a single promo code under the Gson key PromoCode. Two instances are equal
 * when their codes match, including when both codes are null.
 */
package com.obvaria.growth.voucher;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PromoVoucherCodeSubmittedEvent {
    @SerializedName("PromoCode")
    private String promoCode;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PromoVoucherCodeSubmittedEvent) && Intrinsics.areEqual(this.promoCode, ((PromoVoucherCodeSubmittedEvent) obj).promoCode);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String promoCode = this.promoCode;
        // The hash is the code's own String hash, or 0 when the code is null.
        if (promoCode != null) {
            return promoCode.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "PromoVoucherCodeSubmittedEvent(promoCode=" + this.promoCode + ")";
    }
}
