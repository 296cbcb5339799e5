/*
 * Holds a pair of image URLs, with large read from the JSON key "big" and small from "small". The
 * no-arg constructor chains through the byte overload, starting both as empty strings. equals
 * compares small, then large. hashCode combines them as 31 * h(small) + h(large), so hashes 3 and
 * 4 give 97.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ImageUrl {
    @SerializedName(value = "big")
    public final String large;
    @SerializedName(value = "small")
    public final String small;

    /**
     * Parameters come small first, then large, the reverse of the field declaration order.
     */
    private ImageUrl(String small, String large) {
        Intrinsics.checkNotNullParameter(small, "small");
        Intrinsics.checkNotNullParameter(large, "large");
        this.small = small;
        this.large = large;
    }

    public ImageUrl(byte defaults) {
        this("", "");
    }

    public ImageUrl() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ImageUrl) {
                ImageUrl url = (ImageUrl) other;
                if (Intrinsics.areEqual(small, url.small) && Intrinsics.areEqual(large, url.large)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String small = this.small;
        int result = (small != null ? small.hashCode() : 0) * 31;
        String large = this.large;
        return result + (large != null ? large.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ImageUrl(small=" + small + ", large=" + large + ")";
    }
}
