/*
 * Wraps one image URL read from "image_url". Both public constructors set it to an empty string
 * rather than null.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class AvgSpendLevelResponse {

    @SerializedName(value = "image_url")
    public final String imageUrl;

    private AvgSpendLevelResponse(final String imageUrl) {
        // Throws when imageUrl is null, so every constructed instance starts with a non-null URL,
        // while equals and hashCode still allow for a null value.
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        this.imageUrl = imageUrl;
    }

    /**
     * The marker byte is ignored, so this behaves exactly like the no-argument constructor.
     */
    public AvgSpendLevelResponse(final byte marker) {
        this("");
    }

    public AvgSpendLevelResponse() {
        this("");
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AvgSpendLevelResponse) {
                if (Intrinsics.areEqual(this.imageUrl, ((AvgSpendLevelResponse) o).imageUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String imageUrl = this.imageUrl;
        return imageUrl != null ? imageUrl.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "AvgSpendLevelResponse(imageUrl=" + this.imageUrl + ")";
    }
}
