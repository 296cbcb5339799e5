/*
 * Cuisine entry with a code, a name and an image URL. The public constructor sets all three to
 * empty strings. The private one rejects a null code or name but accepts a null URL.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CuisineResponse {

    @SerializedName(value = "code")
    public final String code;

    @SerializedName(value = "name")
    public final String name;

    @SerializedName(value = "image_url")
    public final String imageUrl;

    private CuisineResponse(final String code, final String name, final String imageUrl) {
        // Only code and name are checked, so imageUrl may be null, and equals and hashCode handle
        // that case.
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(name, "name");
        this.code = code;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    /**
     * Empty strings rather than nulls are the defaults left for keys that the JSON omits.
     */
    public CuisineResponse() {
        this("", "", "");
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof CuisineResponse)) {
                return false;
            }
            CuisineResponse cuisineResponse = (CuisineResponse) o;
            // All three fields are compared null-safely in order, and the first difference returns
            // false.
            if (!Intrinsics.areEqual(this.code, cuisineResponse.code) || !Intrinsics.areEqual(this.name, cuisineResponse.name) || !Intrinsics.areEqual(this.imageUrl, cuisineResponse.imageUrl)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String code = this.code;
        int imageUrlHash = 0;
        // Computes (code hash * 31 + name hash) * 31 and then adds the URL hash, or 0 when the URL
        // is null.
        int hashCode = (((code != null ? code.hashCode() : 0) * 31) + (this.name != null ? this.name.hashCode() : 0)) * 31;
        String imageUrl = this.imageUrl;
        if (imageUrl != null) {
            imageUrlHash = imageUrl.hashCode();
        }
        return hashCode + imageUrlHash;
    }

    @Override
    public String toString() {
        return "CuisineResponse(code=" + this.code + ", name=" + this.name + ", imageUrl=" + this.imageUrl + ")";
    }
}
