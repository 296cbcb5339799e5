/*
 * Event value pairing a promo code with a deep link under the Gson keys PromoCode and Deeplink.
 * Equality and hashing cover both fields.
 */
package com.obvaria.growth.voucher;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RedeemPromoCodeEvent {

    @SerializedName("PromoCode")
    private String promoCode;

    @SerializedName("Deeplink")
    private String deeplink;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RedeemPromoCodeEvent) {
                RedeemPromoCodeEvent redeemPromoCodeEvent = (RedeemPromoCodeEvent) obj;
                // Both fields must match. Intrinsics.areEqual treats two nulls as equal and a
                // single null as unequal.
                if (Intrinsics.areEqual(this.promoCode, redeemPromoCodeEvent.promoCode) && Intrinsics.areEqual(this.deeplink, redeemPromoCodeEvent.deeplink)) {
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
        // Folds promoCode first: promoCode*31 + deeplink, using 0 for nulls. For example, both
        // null gives 0, and only deeplink set gives deeplink's own hash.
        int hashCode = (promoCode != null ? promoCode.hashCode() : 0) * 31;
        String deeplink = this.deeplink;
        if (deeplink != null) {
            i = deeplink.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        // Fields print in declaration order, and nulls print as the text null.
        return "RedeemPromoCodeEvent(promoCode=" + this.promoCode + ", deeplink=" + this.deeplink + ")";
    }
}
