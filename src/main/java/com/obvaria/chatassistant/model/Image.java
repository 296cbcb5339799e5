/*
 * Describes an image by its url and its alt text, both mapped from JSON through Gson. It compares,
 * hashes and prints by those two strings, and any null-safe pair of equal strings counts as equal.
 */
package com.obvaria.chatassistant.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class Image {
    @SerializedName("alt")
    private final String alt;
    @SerializedName("url")
    public final String url;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Image) {
                Image image = (Image) obj;
                if (Intrinsics.areEqual(this.url, image.url) && Intrinsics.areEqual(this.alt, image.alt)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String url = this.url;
        int i = 0;
        // The url hash is multiplied by 31 before alt's hash is added. For example, with url null
        // and alt "a" the result is 0 * 31 + 97 = 97.
        int hashCode = (url != null ? url.hashCode() : 0) * 31;
        String alt = this.alt;
        if (alt != null) {
            i = alt.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Image(url=");
        sb.append(this.url);
        sb.append(", alt=");
        sb.append(this.alt);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The constructor is private, so outside code gets a new Image only through copy or through
     * reflective deserialization.
     */
    private Image(String url, String alt) {
        this.url = url;
        this.alt = alt;
    }

    /**
     * Builds a new Image holding the same two string references. Passing null throws a
     * NullPointerException when the fields are read.
     */
    public static Image copy(Image image) {
        return new Image(image.url, image.alt);
    }
}
