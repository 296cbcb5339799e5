/*
 * Records one successful share of a merchant as an immutable event whose four required text fields
 * Gson writes under the keys in the annotations. The constructor rejects a null for any of them
 * and passes the fixed name "Share Merchant Succeed" to the superclass. equals, hashCode and
 * toString all read the same four fields in the same order, so two events built from equal strings
 * are equal and hash alike.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ShareMerchantSucceed extends BaseEvent {
    @SerializedName("ShareChannel")
    private final String shareChannel;
    @SerializedName("MerchantName")
    private final String merchantName;
    @SerializedName("MerchantUUID")
    private final String merchantUUID;
    @SerializedName("Source")
    private final String source;

    /**
     * The null checks run only after the super call, and the fields are assigned only once all
     * four checks pass, so a rejected argument leaves no field stored.
     */
    public ShareMerchantSucceed(String source, String merchantUUID, String merchantName, String shareChannel) {
        super("Share Merchant Succeed");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(merchantUUID, "merchantUUID");
        Intrinsics.checkNotNullParameter(merchantName, "merchantName");
        Intrinsics.checkNotNullParameter(shareChannel, "shareChannel");
        this.source = source;
        this.merchantUUID = merchantUUID;
        this.merchantName = merchantName;
        this.shareChannel = shareChannel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShareMerchantSucceed)) {
            return false;
        }
        ShareMerchantSucceed shareMerchantSucceed = (ShareMerchantSucceed)other;
        // Each comparison uses null-safe areEqual, in the same order as the hash fold below, so
        // equal events always produce equal hashes.
        return Intrinsics.areEqual(this.source, shareMerchantSucceed.source) && Intrinsics.areEqual(this.merchantUUID, shareMerchantSucceed.merchantUUID) && Intrinsics.areEqual(this.merchantName, shareMerchantSucceed.merchantName) && Intrinsics.areEqual(this.shareChannel, shareMerchantSucceed.shareChannel);
    }

    @Override
    public final int hashCode() {
        String source = this.source;
        int shareChannelHash = 0;
        // The fields fold as ((source*31 + merchantUUID)*31 + merchantName)*31 + shareChannel;
        // with string hashes 1, 2, 3 and 4 that gives 1026*31 + 4 = 31810. The null branches yield
        // 0, but the constructor never stores null.
        int sourcePart = (source != null ? source.hashCode() : 0) * 31;
        String merchantUUID = this.merchantUUID;
        int uuidPart = 31 * (sourcePart + (merchantUUID != null ? merchantUUID.hashCode() : 0));
        String merchantName = this.merchantName;
        int namePart = 31 * (uuidPart + (merchantName != null ? merchantName.hashCode() : 0));
        String shareChannel = this.shareChannel;
        if (shareChannel != null) {
            shareChannelHash = shareChannel.hashCode();
        }
        return namePart + shareChannelHash;
    }

    @Override
    public final String toString() {
        return "ShareMerchantSucceed(source=" + this.source + ", merchantUUID=" + this.merchantUUID + ", merchantName=" + this.merchantName + ", shareChannel=" + this.shareChannel + ")";
    }
}
