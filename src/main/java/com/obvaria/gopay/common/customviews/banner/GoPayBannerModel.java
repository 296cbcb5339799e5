/*
 * Holds one banner as Gson maps it from JSON keys: an id, a deep link and two image URLs. No
 * setters are declared, and equality, hashing and toString cover all four fields.
 */
package com.obvaria.gopay.common.customviews.banner;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GoPayBannerModel {
    @SerializedName("id")
    private int id;
    @SerializedName("deepLink")
    private String deeplink;
    @SerializedName("imageBahasaURL")
    private String imageBahasaURL;
    @SerializedName("imageEnglishURL")
    private String imageEnglishURL;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof GoPayBannerModel) {
                GoPayBannerModel goPayBannerModel = (GoPayBannerModel) o;
                // Strings are compared with Intrinsics.areEqual, which treats two nulls as equal,
                // so banners with the same id and all-null strings match.
                if ((this.id == goPayBannerModel.id)
                        && Intrinsics.areEqual(this.deeplink, goPayBannerModel.deeplink)
                        && Intrinsics.areEqual(this.imageBahasaURL, goPayBannerModel.imageBahasaURL)
                        && Intrinsics.areEqual(this.imageEnglishURL, goPayBannerModel.imageEnglishURL)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold in which null strings count as 0. For example, id 2 with all
        // strings null gives ((2*31)*31)*31 = 59582.
        int i = this.id * 31;
        String str = this.deeplink;
        int hashCode = (((i + (str != null ? str.hashCode() : 0))) * 31) + ((this.imageBahasaURL != null ? this.imageBahasaURL.hashCode() : 0));
        return (hashCode * 31) + ((this.imageEnglishURL != null ? this.imageEnglishURL.hashCode() : 0));
    }

    @Override
    public final String toString() {
        return "GoPayBannerModel(id=" + this.id + ", deeplink=" + this.deeplink + ", imageBahasaURL=" + this.imageBahasaURL + ", imageEnglishURL=" + this.imageEnglishURL + ")";
    }
}
