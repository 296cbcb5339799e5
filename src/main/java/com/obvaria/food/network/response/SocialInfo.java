/*
 * Social details at the merchant level: an extra-likes count, a primary friend and a per-SKU list
 * of SkuSocialInfoResponse. The default constructor gives a count of 0, no friend and a new empty
 * mutable list. equals, hashCode and toString use the order count, friend, skus.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class SocialInfo {
    @SerializedName("additional_likes_count_at_merchant")
    private final int additionalLikesCountAtMerchant;
    @SerializedName("primary_friend_at_merchant")
    private final PrimaryFriendAtMerchant primaryFriendAtMerchant;
    /**
     * This is the SKU list filled from the JSON "skus" key. It is public and final, but the list
     * it refers to can still be changed.
     */
    @SerializedName("skus")
    public final List<SkuSocialInfoResponse> skuses;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return ((other instanceof SocialInfo) && this.additionalLikesCountAtMerchant == ((SocialInfo) other).additionalLikesCountAtMerchant && Intrinsics.areEqual(this.primaryFriendAtMerchant, ((SocialInfo) other).primaryFriendAtMerchant) && Intrinsics.areEqual(this.skuses, ((SocialInfo) other).skuses));
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash order: the count times 31, plus the friend's hash, times 31, plus the list's hash.
        // For example, count 1 with null friend and an empty list gives (31 + 0)*31 + 1 = 962,
        // since an empty list hashes to 1.
        int i = this.additionalLikesCountAtMerchant * 31;
        PrimaryFriendAtMerchant primaryFriendAtMerchant = this.primaryFriendAtMerchant;
        int skusesHash = 0;
        int result = ((primaryFriendAtMerchant != null ? primaryFriendAtMerchant.hashCode() : 0) + i) * 31;
        List<SkuSocialInfoResponse> skuses = this.skuses;
        if (skuses != null) {
            skusesHash = skuses.hashCode();
        }
        return result + skusesHash;
    }

    @Override
    public final String toString() {
        return "SocialInfo(additionalLikesCountAtMerchant=" + this.additionalLikesCountAtMerchant + ", primaryFriendAtMerchant=" + this.primaryFriendAtMerchant + ", skuses=" + this.skuses + ")";
    }

    private SocialInfo(List<SkuSocialInfoResponse> skuses) {
        // A null list throws. The count and the friend always start at 0 and null, and only Gson's
        // reflection can set them otherwise.
        Intrinsics.checkNotNullParameter(skuses, "skuses");
        this.additionalLikesCountAtMerchant = 0;
        this.primaryFriendAtMerchant = null;
        this.skuses = skuses;
    }

    public SocialInfo(byte b) {
        // Each default instance gets its own new ArrayList, not a shared empty list, so adding
        // SKUs to one never affects another.
        this((List<SkuSocialInfoResponse>) new ArrayList());
    }

    public SocialInfo() {
        this((byte) 0);
    }
}
