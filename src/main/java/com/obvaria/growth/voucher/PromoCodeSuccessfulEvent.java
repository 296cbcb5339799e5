/*
 * Event value holding a promo code and a deep link under the Gson keys PromoCode and Deeplink.
 */
package com.obvaria.growth.voucher;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PromoCodeSuccessfulEvent {
    @SerializedName("PromoCode")
    private String promoCode;
    @SerializedName("Deeplink")
    private String deeplink;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Compares deeplink before promoCode. The order only decides which check
            // short-circuits, not the result.
            return (obj instanceof PromoCodeSuccessfulEvent) && Intrinsics.areEqual(this.deeplink, ((PromoCodeSuccessfulEvent) obj).deeplink) && Intrinsics.areEqual(this.promoCode, ((PromoCodeSuccessfulEvent) obj).promoCode);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String deeplink = this.deeplink;
        int i = 0;
        // The hash is deeplink*31 + promoCode, with 0 for nulls. RedeemPromoCodeEvent holds the
        // same two fields but folds them the other way round, so equal data gives different hashes
        // in the two types.
        int hashCode = (deeplink != null ? deeplink.hashCode() : 0) * 31;
        String promoCode = this.promoCode;
        if (promoCode != null) {
            i = promoCode.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        // Prints deeplink before promoCode, the reverse of the field order.
        return "PromoCodeSuccessfulEvent(deeplink=" + this.deeplink + ", promoCode=" + this.promoCode + ")";
    }
}
