/*
 * Gson-mapped sticker entry holding an id, keywords and an image. The fields are private and have
 * no setters, so only reflection-based deserialization fills them, and equality is by value.
 */
package com.obvaria.emoji.network.model.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;


public final class Sticker {

    @SerializedName("id")
    private String id;

    @SerializedName("keywords")
    private List<String> keywords;

    @SerializedName("image")
    private String image;

    @Override
    public final String toString() {
        return "Sticker(id=" + id + ", keywords=" + keywords + ", image=" + image + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj ||
                obj instanceof Sticker && Intrinsics.areEqual(id, ((Sticker) obj).id) && Intrinsics.areEqual(keywords, ((Sticker) obj).keywords) && Intrinsics.areEqual(image, ((Sticker) obj).image);
    }

    /**
     * keywords contributes its List hash, which depends on element order. A null list counts as 0.
     */
    @Override
    public final int hashCode() {
        String str = id;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        List<String> list = keywords;
        int hashCode2 = ((list != null ? list.hashCode() : 0) + hashCode) * 31;
        String str2 = image;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }
}
