/*
 * Gson model for the payload of a promotion enrollment reply: a message, a title, an int service
 * type, the promo code and a deep link. Equality, hashing and toString all cover the five fields,
 * so a field added to one must be added to all three.
 */
package com.obvaria.growth.voucher;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PromoCodeResponseData {

    @SerializedName("message")
    public String message;
    @SerializedName("title")
    private String title;
    /**
     * Keys mix casing: serviceType and promoCode are camelCase, while deep_link is snake_case.
     * Each must match the JSON key exactly, or Gson leaves the field at its default. For
     * serviceType that default is 0.
     */
    @SerializedName("serviceType")
    private int serviceType;

    @SerializedName("promoCode")
    private String promoCode;
    @SerializedName("deep_link")
    public String deepLink;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PromoCodeResponseData) {
                PromoCodeResponseData promoCodeResponseData = (PromoCodeResponseData) obj;
                // serviceType is compared with == as an int; the string fields go through Intrinsics.areEqual.
                if (Intrinsics.areEqual(this.message, promoCodeResponseData.message) && Intrinsics.areEqual(this.title, promoCodeResponseData.title) && this.serviceType == promoCodeResponseData.serviceType && Intrinsics.areEqual(this.promoCode, promoCodeResponseData.promoCode) && Intrinsics.areEqual(this.deepLink, promoCodeResponseData.deepLink)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String message = this.message;
        int i = 0;
        int hashCode = (message != null ? message.hashCode() : 0) * 31;
        String title = this.title;
        // serviceType is added as its raw int between the title and promoCode steps. With every
        // string null and serviceType 2: (0*31 + 2)*31 = 62, then 62*31 = 1922, and the final add
        // of 0 leaves 1922.
        int hashCode2 = (((hashCode + (title != null ? title.hashCode() : 0)) * 31) + this.serviceType) * 31;
        String promoCode = this.promoCode;
        int hashCode3 = (hashCode2 + (promoCode != null ? promoCode.hashCode() : 0)) * 31;
        String deepLink = this.deepLink;
        if (deepLink != null) {
            i = deepLink.hashCode();
        }
        // deepLink comes last and is added without a multiply.
        return hashCode3 + i;
    }

    @Override
    public final String toString() {
        return "PromoCodeResponseData(message=" + this.message + ", title=" + this.title + ", serviceType=" + this.serviceType + ", promoCode=" + this.promoCode + ", deepLink=" + this.deepLink + ")";
    }
}
