/*
 * Holds one entry of the links list that Gson fills from a safety contents reply, keyed by the
 * JSON names in each SerializedName. toString, hashCode and equals all cover the same five fields,
 * so list comparisons in SafetyContentsResponse look at values rather than identity.
 */
package com.obvaria.app.ridesafety.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LinkResponse {

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("code")
    public String code;

    @SerializedName("icon_url")
    public String iconURL;

    @SerializedName("href")
    public String href;

    @Override
    public final String toString() {
        return "LinkResponse(title=" + title + ", description=" + description + ", code=" + code + ", iconURL=" + iconURL + ", href=" + href + ")";
    }

    @Override
    public final int hashCode() {
        // Five-field fold with multiplier 31 where null counts as 0, so an object with every field
        // null hashes to 0.
        return (((((title != null ? title.hashCode() : 0) * 31 + (description != null ? description.hashCode() : 0)) * 31 + (code != null ? code.hashCode() : 0)) * 31 + (iconURL != null ? iconURL.hashCode() : 0)) * 31 + (href != null ? href.hashCode() : 0));
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof LinkResponse)) {
                LinkResponse item = (LinkResponse) other;
                // All five fields must match, compared null-safely by Intrinsics.areEqual, so two
                // nulls count as equal.
                if (Intrinsics.areEqual(title, item.title) && Intrinsics.areEqual(description, item.description) && Intrinsics.areEqual(code, item.code) && Intrinsics.areEqual(iconURL, item.iconURL) && Intrinsics.areEqual(href, item.href))
                    return true;
            }
            return false;
        }
        return true;
    }
}
