/*
 * Describes text with an icon: an image URL, text, info, an optional color and an optional action
 * URL, each mapped to a JSON key. The public no-arg constructor chains through the byte overload
 * to a private constructor. That constructor sets the three required strings to empty strings and
 * color and actionUrl to null. equals compares all five fields, hashCode folds them in the same
 * order, and toString lists them all.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class IconifiedTextResponse {
    @SerializedName(value = "action_url")
    public final String actionUrl;
    @SerializedName(value = "color")
    public final String color;
    @SerializedName(value = "image_url")
    public final String imageUrl;
    @SerializedName(value = "info")
    public final String info;
    @SerializedName(value = "text")
    public final String text;

    /**
     * Only imageUrl, text and info are checked for null. color and actionUrl are always null after
     * construction, so any value for them comes from deserialization.
     */
    private IconifiedTextResponse(String imageUrl, String text, String info) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(info, "info");
        this.imageUrl = imageUrl;
        this.text = text;
        this.info = info;
        this.color = null;
        this.actionUrl = null;
    }

    public IconifiedTextResponse(byte defaults) {
        this("", "", "");
    }

    public IconifiedTextResponse() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof IconifiedTextResponse) {
                IconifiedTextResponse iconifiedTextResponse = (IconifiedTextResponse) other;
                if (Intrinsics.areEqual(imageUrl, iconifiedTextResponse.imageUrl) && Intrinsics.areEqual(text, iconifiedTextResponse.text) && Intrinsics.areEqual(info, iconifiedTextResponse.info) && Intrinsics.areEqual(color, iconifiedTextResponse.color) && Intrinsics.areEqual(actionUrl, iconifiedTextResponse.actionUrl)) {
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
        String imageUrl = this.imageUrl;
        // Folds the five field hashes as h = h * 31 + next, in field order. This gives
        // 31^4*h(imageUrl) + 31^3*h(text) + 31^2*h(info) + 31*h(color) + h(actionUrl), where null
        // counts as 0. When color and actionUrl are null, the last two terms vanish.
        int result = (imageUrl != null ? imageUrl.hashCode() : 0) * 31;
        String text = this.text;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        String info = this.info;
        result = (result + (info != null ? info.hashCode() : 0)) * 31;
        String color = this.color;
        result = (result + (color != null ? color.hashCode() : 0)) * 31;
        String actionUrl = this.actionUrl;
        return result + (actionUrl != null ? actionUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "IconifiedTextResponse(imageUrl=" + imageUrl + ", text=" + text + ", info=" + info + ", color=" + color + ", actionUrl=" + actionUrl + ")";
    }
}
