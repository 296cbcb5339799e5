package com.obvaria.food.network.response.shuffle;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import app.core.ActivityLayout;
/**
 * One category entry. All three fields are mutable and may stay null when the JSON omits them.
 */
public final class CategoryCardResponse implements ActivityLayout {
    @SerializedName("code")
    public String code;
    @SerializedName("name")
    public String name;
    @SerializedName("image_url")
    public String imageUrl;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CategoryCardResponse) {
            CategoryCardResponse categoryCardResponse = (CategoryCardResponse) obj;
            return Intrinsics.areEqual(this.code, categoryCardResponse.code) && Intrinsics.areEqual(this.name, categoryCardResponse.name) && Intrinsics.areEqual(this.imageUrl, categoryCardResponse.imageUrl);
        }
        return false;
    }

    /**
     * Hash of code, name and imageUrl in that order, each null counted as 0 and each step
     * multiplied by 31. If equals changes, this must change in step.
     */
    public final int hashCode() {
        String str = this.code;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.name;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.imageUrl;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    public final String toString() {
        return "CategoryCardResponse(code=" + this.code + ", name=" + this.name + ", imageUrl=" + this.imageUrl + ")";
    }
}
