package com.obvaria.food.network.response.shuffle;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.core.ActivityLayout;
public final class ImageBannerContentResponse implements ActivityLayout {
    @SerializedName(value = "image_url")
    public final String imageUrl;
    @SerializedName(value = "badge_url")
    public final String badgeUrl;
    @SerializedName(value = "image_width")
    public final int imageWidth;
    @SerializedName(value = "image_height")
    public final int imageHeight;
    @SerializedName(value = "actions")
    public final List<ActionResponse> actions;

    public ImageBannerContentResponse() {
        this((byte) 0);
    }

    private ImageBannerContentResponse(char unused) {
        this.imageUrl = null;
        this.badgeUrl = null;
        this.imageWidth = 0;
        this.imageHeight = 0;
        this.actions = null;
    }

    private ImageBannerContentResponse(byte unused) {
        this('\u0000');
    }

    public final boolean equals(Object obj) {
        boolean sameWidth = false;

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageBannerContentResponse)) {
            return false;
        }

        ImageBannerContentResponse imageBannerContentResponse = (ImageBannerContentResponse) obj;
        if (!Intrinsics.areEqual(this.imageUrl, imageBannerContentResponse.imageUrl) || !Intrinsics.areEqual(this.badgeUrl, imageBannerContentResponse.badgeUrl)) {
            return false;
        }
        if (this.imageWidth == imageBannerContentResponse.imageWidth) {
            sameWidth = true;
        }
        return sameWidth && this.imageHeight == imageBannerContentResponse.imageHeight && Intrinsics.areEqual(this.actions, imageBannerContentResponse.actions);
    }

    public final int hashCode() {
        String imageUrl = this.imageUrl;
        int i = 0;
        int hashCode = (imageUrl != null ? imageUrl.hashCode() : 0) * 31;
        String badgeUrl = this.badgeUrl;
        int hashCode2 = (((((hashCode + (badgeUrl != null ? badgeUrl.hashCode() : 0)) * 31) + this.imageWidth) * 31) + this.imageHeight) * 31;
        List<ActionResponse> list = this.actions;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode2 + i;
    }

    public final String toString() {
        return "ImageBannerContentResponse(imageUrl=" + this.imageUrl + ", badgeUrl=" + this.badgeUrl + ", imageWidth=" + this.imageWidth + ", imageHeight=" + this.imageHeight + ", actions=" + this.actions + ")";
    }
}
