/*
 * Wraps the SocialInfo found under the JSON "data" key. The no-argument constructor gives a
 * non-null default SocialInfo, so absent data does not leave the field null unless Gson writes an
 * explicit null into it.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class SocialDetails {
    @SerializedName("data")
    public final SocialInfo socialInfo;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof SocialDetails) && Intrinsics.areEqual(this.socialInfo, ((SocialDetails) other).socialInfo);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        SocialInfo socialInfo = this.socialInfo;
        return socialInfo != null ? socialInfo.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "SocialDetails(socialInfo=" + this.socialInfo + ")";
    }

    private SocialDetails(SocialInfo socialInfo) {
        // A null SocialInfo throws here, so no instance built through a constructor holds null.
        Intrinsics.checkNotNullParameter(socialInfo, "socialInfo");
        this.socialInfo = socialInfo;
    }

    public SocialDetails(byte b) {
        // Builds the default through SocialInfo's own byte constructor, which gives it a fresh
        // empty SKU list.
        this(new SocialInfo((byte) 0));
    }

    public SocialDetails() {
        this((byte) 0);
    }
}
