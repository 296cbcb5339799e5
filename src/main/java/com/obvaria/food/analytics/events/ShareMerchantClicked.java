/*
 * Carries the three string properties of a "Share Merchant Clicked" analytics event, each tagged
 * with its Gson JSON key. The constructor rejects null for all three, and equals, hashCode and
 * toString use the same fields in the same order.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ShareMerchantClicked extends BaseEvent {
    @SerializedName("ClickSource")
    private final String clickSource;
    @SerializedName("MerchantUUID")
    private final String merchantUUID;
    @SerializedName("MerchantName")
    private final String merchantName;

    @Override
    public final boolean equals(Object other) {
        return this != other ? (other instanceof ShareMerchantClicked ? (Intrinsics.areEqual(this.clickSource, ((ShareMerchantClicked)other).clickSource) && Intrinsics.areEqual(this.merchantUUID, ((ShareMerchantClicked)other).merchantUUID) && Intrinsics.areEqual(this.merchantName, ((ShareMerchantClicked)other).merchantName)) : false) : true;
    }

    @Override
    public final int hashCode() {
        String value = this.clickSource;
        // Example: with clickSource "a" (hash 97), the first step gives 97 × 31 = 3007. The second
        // adds merchantUUID's hash and multiplies by 31 again, and merchantName's hash is added
        // last with no multiply.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.merchantUUID;
        result = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.merchantName;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ShareMerchantClicked(clickSource=" + this.clickSource + ", merchantUUID=" + this.merchantUUID + ", merchantName=" + this.merchantName + ")";
    }

    public ShareMerchantClicked(String clickSource, String merchantUUID, String merchantName) {
        super("Share Merchant Clicked");
        // Every argument is checked before any field is set, so a null argument throws and no
        // event is created.
        Intrinsics.checkParameterIsNotNull(clickSource, "clickSource");
        Intrinsics.checkParameterIsNotNull(merchantUUID, "merchantUUID");
        Intrinsics.checkParameterIsNotNull(merchantName, "merchantName");
        this.clickSource = clickSource;
        this.merchantUUID = merchantUUID;
        this.merchantName = merchantName;
    }
}
