/*
 * Social details for one SKU, read from JSON: whether the user liked it, a primary friend, the SKU
 * id and a count of additional likes. All fields are public and mutable, and equals, hashCode and
 * toString all cover the four fields in the same order.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;

import com.google.gson.annotations.SerializedName;

/**
 * This suppresses the Android lint check named ParcelCreator for this class.
 */
@SuppressLint({"ParcelCreator"})
public final class SkuSocialInfoResponse {
    @SerializedName("liked_by_user")
    public boolean isLikedByUser;
    @SerializedName("primary_friend")
    public PrimaryFriendAtMerchant primaryFriend;
    @SerializedName("sku_id")
    public String skuId;
    @SerializedName("additional_likes_count")
    public int additionalLikesCount;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return ((other instanceof SkuSocialInfoResponse) && this.isLikedByUser == ((SkuSocialInfoResponse) other).isLikedByUser && Intrinsics.areEqual(this.primaryFriend, ((SkuSocialInfoResponse) other).primaryFriend) && Intrinsics.areEqual(this.skuId, ((SkuSocialInfoResponse) other).skuId) && this.additionalLikesCount == ((SkuSocialInfoResponse) other).additionalLikesCount);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Worked hash: liked true, friend null, skuId null and count 2 give 1*31 = 31, then (0 +
        // 31)*31 = 961, then (961 + 0)*31 + 2 = 29793.
        int result = (this.isLikedByUser ? 1 : 0) * 31;
        PrimaryFriendAtMerchant primaryFriend = this.primaryFriend;
        result = ((primaryFriend != null ? primaryFriend.hashCode() : 0) + result) * 31;
        String skuId = this.skuId;
        return (result + (skuId != null ? skuId.hashCode() : 0)) * 31 + this.additionalLikesCount;
    }

    @Override
    public final String toString() {
        return "SkuSocialInfoResponse(isLikedByUser=" + this.isLikedByUser + ", primaryFriend=" + this.primaryFriend + ", skuId=" + this.skuId + ", additionalLikesCount=" + this.additionalLikesCount + ")";
    }

    private SkuSocialInfoResponse(String skuId) {
        // The id may be empty, which is the default, but a null argument throws before any field
        // is set.
        Intrinsics.checkNotNullParameter(skuId, "skuId");
        this.isLikedByUser = false;
        this.primaryFriend = null;
        this.skuId = skuId;
        this.additionalLikesCount = 0;
    }

    private SkuSocialInfoResponse(byte b) {
        // The default instance has an empty skuId, is not liked, has no friend and has a count of
        // 0. Gson can then overwrite these fields from JSON.
        this("");
    }

    public SkuSocialInfoResponse() {
        this((byte) 0);
    }
}
