/*
 * Card whose content key maps to an ImageBannerContentResponse. Only content is compared, hashed
 * and printed, so the inherited card_id, card_type and card_template values never affect equality.
 */
package com.obvaria.food.network.response.shuffle;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import app.core.ActivityLayout;
public final class ImageBannerCardResponse extends CardTypeResponse implements ActivityLayout {
    @SerializedName("content")
    public ImageBannerContentResponse content;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ImageBannerCardResponse) {
            return Intrinsics.areEqual(this.content, ((ImageBannerCardResponse) obj).content);
        }
        return false;
    }

    /**
     * Null content hashes to 0; otherwise the content's own hash is returned unchanged.
     */
    public final int hashCode() {
        ImageBannerContentResponse imageBannerContentResponse = this.content;
        if (imageBannerContentResponse != null) {
            return imageBannerContentResponse.hashCode();
        }
        return 0;
    }

    public final String toString() {
        return "ImageBannerCardResponse(content=" + this.content + ")";
    }
}
