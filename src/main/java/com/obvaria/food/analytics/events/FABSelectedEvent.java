/*
 * Describes a "FAB Selected" analytics event: where the selection came from, plus the merchant and
 * brand it concerns. The constructor passes that name to BaseEvent, requires source and
 * merchantUuiD to be non-null, and stores all five values in final fields. Gson writes them under
 * their SerializedName keys. equals, hashCode and toString use the same five fields in constructor
 * order.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class FABSelectedEvent extends BaseEvent {
    @SerializedName("BrandID")
    private final String brandId;
    @SerializedName("BrandName")
    private final String brandName;
    @SerializedName("MerchantName")
    private final String merchantName;
    @SerializedName("MerchantUUID")
    private final String merchantUuiD;
    @SerializedName("Source")
    private final String source;

    public FABSelectedEvent(String source, String merchantUuiD, String merchantName, String brandId, String brandName) {
        super("FAB Selected");
        // source and merchantUuiD are checked by Intrinsics.checkParameterIsNotNull; merchantName, brandId and brandName are
        // stored as given and may be null.
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(merchantUuiD, "merchantUuiD");
        this.source = source;
        this.merchantUuiD = merchantUuiD;
        this.merchantName = merchantName;
        // brandId is written under the JSON key "BrandID", so the key's casing differs from the
        // field name.
        this.brandId = brandId;
        this.brandName = brandName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FABSelectedEvent)) {
                return false;
            }
            FABSelectedEvent fABSelectedEvent = (FABSelectedEvent) obj;
            // source and merchantUuiD are compared first, then the three nullable fields; two
            // events whose nullable fields are both null still count as equal.
            if (!Intrinsics.areEqual(this.source, fABSelectedEvent.source) || !Intrinsics.areEqual(this.merchantUuiD, fABSelectedEvent.merchantUuiD) || !Intrinsics.areEqual(this.merchantName, fABSelectedEvent.merchantName) || !Intrinsics.areEqual(this.brandId, fABSelectedEvent.brandId) || !Intrinsics.areEqual(this.brandName, fABSelectedEvent.brandName)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String source = this.source;
        int i = 0;
        // Each null adds 0 but still triggers a multiply by 31. With only source and merchantUuiD
        // set, the result is (hs*31 + hm)*29791, since 29791 is 31 cubed, where hs and hm are
        // their hashes.
        int hashCode = (source != null ? source.hashCode() : 0) * 31;
        String merchantUuiD = this.merchantUuiD;
        int hashCode2 = (hashCode + (merchantUuiD != null ? merchantUuiD.hashCode() : 0)) * 31;
        String merchantName = this.merchantName;
        int hashCode3 = (hashCode2 + (merchantName != null ? merchantName.hashCode() : 0)) * 31;
        String brandId = this.brandId;
        int hashCode4 = (hashCode3 + (brandId != null ? brandId.hashCode() : 0)) * 31;
        String brandName = this.brandName;
        if (brandName != null) {
            i = brandName.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public final String toString() {
        return "FABSelectedEvent(source=" + this.source + ", merchantUuiD=" + this.merchantUuiD + ", merchantName=" + this.merchantName + ", brandId=" + this.brandId + ", brandName=" + this.brandName + ")";
    }
}
