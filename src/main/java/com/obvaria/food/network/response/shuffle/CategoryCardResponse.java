/*
 * Single category entry read from the code, name and image_url keys. It declares no constructor,
 * so Java's default one leaves all three fields null until Gson sets them, and each method below
 * allows for null fields.
 */
package com.obvaria.food.network.response.shuffle;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import app.core.ActivityLayout;
public final class CategoryCardResponse implements ActivityLayout {
    @SerializedName("code")
    public String code;
    @SerializedName("name")
    public String name;
    @SerializedName("image_url")
    public String imageUrl;

    /**
     * Two entries are equal only when code, name and imageUrl all match, with two nulls counting
     * as a match.
     */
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
     * Folds fields in declaration order as (h(code) * 31 + h(name)) * 31 + h(imageUrl), with null
     * as 0; a fresh instance hashes to 0.
     */
    public final int hashCode() {
        String code = this.code;
        int i = 0;
        int hashCode = (code != null ? code.hashCode() : 0) * 31;
        String name = this.name;
        int hashCode2 = (hashCode + (name != null ? name.hashCode() : 0)) * 31;
        String imageUrl = this.imageUrl;
        if (imageUrl != null) {
            i = imageUrl.hashCode();
        }
        return hashCode2 + i;
    }

    public final String toString() {
        return "CategoryCardResponse(code=" + this.code + ", name=" + this.name + ", imageUrl=" + this.imageUrl + ")";
    }
}
