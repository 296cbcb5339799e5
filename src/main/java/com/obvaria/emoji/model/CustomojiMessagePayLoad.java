/*
 * Carries a sticker reference, made of pack id, sticker id and image, as a Gson-mapped value
 * object with field-by-field equality.
 */
package com.obvaria.emoji.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class CustomojiMessagePayLoad {

    @SerializedName("packId")
    private String packId;

    @SerializedName("stickerId")
    private String stickerId;

    @SerializedName("image")
    private String image;

    /**
     * A null field counts as equal only to null in the same field of the other object.
     */
    @Override
    public final boolean equals(Object other) {
        return this == other ||
                other instanceof CustomojiMessagePayLoad && Intrinsics.areEqual(packId, ((CustomojiMessagePayLoad) other).packId) && Intrinsics.areEqual(stickerId, ((CustomojiMessagePayLoad) other).stickerId) && Intrinsics.areEqual(image, ((CustomojiMessagePayLoad) other).image);
    }

    /**
     * Combines the three field hashes with 31 as the multiplier and counts null as 0. For example,
     * packId "a" (hash 97) with the other fields null gives (97*31)*31 = 93217.
     */
    @Override
    public final int hashCode() {
        String str = packId;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = stickerId;
        int hashCode2 = ((str2 != null ? str2.hashCode() : 0) + hashCode) * 31;
        String str3 = image;
        return hashCode2 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CustomojiMessagePayLoad(packId=" + packId + ", stickerId=" + stickerId + ", image=" + image + ")";
    }
}
