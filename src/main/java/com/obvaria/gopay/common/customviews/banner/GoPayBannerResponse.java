/*
 * Wraps the list Gson reads from the JSON data key; equality and hashing delegate to that list, so
 * two responses match when their banner lists match element by element.
 */
package com.obvaria.gopay.common.customviews.banner;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GoPayBannerResponse {
    @SerializedName("data")
    private List<GoPayBannerModel> bannerList;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof GoPayBannerResponse) {
                GoPayBannerResponse goPayBannerResponse = (GoPayBannerResponse) o;
                if (Intrinsics.areEqual(this.bannerList, goPayBannerResponse.bannerList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List list = this.bannerList;
        // A null list, as Gson leaves it when data is absent, hashes to 0.
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "GoPayBannerResponse(bannerList=" + this.bannerList + ")";
    }
}
