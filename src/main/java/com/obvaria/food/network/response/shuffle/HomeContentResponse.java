/*
 * Content block of a home card: titles and descriptions, an image with optional size, a deep link,
 * a list of actions and a scroll interval, filled by Gson from JSON. The public constructor chains
 * through the byte constructor into the full one, so a fresh instance has every string as "", both
 * image sizes as 0, action as the empty list and scrollInterval as 0, and these stay for any key
 * the JSON leaves out. equals, hashCode and toString all cover the twelve fields in declaration
 * order.
 */
package com.obvaria.food.network.response.shuffle;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;

public final class HomeContentResponse {
    @SerializedName(value = "title")
    public final String title;
    @SerializedName(value = "sub_title")
    public final String subTitle;
    @SerializedName(value = "description")
    public final String description;
    @SerializedName(value = "sub_description")
    public final String subDescription;
    @SerializedName(value = "image_url")
    public final String imageUrl;
    /**
     * Boxed, so it can hold null as well as a size; the default constructor puts 0 here, as it
     * does for imageHeight.
     */
    @SerializedName(value = "image_width")
    public final Integer imageWidth;
    @SerializedName(value = "image_height")
    public final Integer imageHeight;
    /**
     * Private, unlike most fields here, but still compared, hashed and printed like the rest, as
     * is imageInfo.
     */
    @SerializedName(value = "image_icon_url")
    private final String imageIconUrl;
    @SerializedName(value = "image_info")
    private final String imageInfo;
    @SerializedName(value = "see_all_deep_link")
    public final String seeAllDeepLink;
    @SerializedName(value = "actions")
    public final List<ActionResponse> action;
    /**
     * A primitive long, so it can never be null and stays 0 when the key is absent.
     */
    @SerializedName(value = "scroll_interval_in_ms")
    public final long scrollInterval;

    public HomeContentResponse() {
        this((byte) 0);
    }

    /**
     * Every reference parameter except the two Integer sizes is checked non-null, so a null string
     * or list fails here; scrollInterval is not a parameter and is always set to 0.
     */
    private HomeContentResponse(String title, String subTitle, String description, String subDescription, String imageUrl, Integer imageWidth, Integer imageHeight, String imageIconUrl, String imageInfo, String seeAllDeepLink, List<ActionResponse> action) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(subDescription, "subDescription");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(imageIconUrl, "imageIconUrl");
        Intrinsics.checkNotNullParameter(imageInfo, "imageInfo");
        Intrinsics.checkNotNullParameter(seeAllDeepLink, "seeAllDeepLink");
        Intrinsics.checkNotNullParameter(action, "action");
        this.title = title;
        this.subTitle = subTitle;
        this.description = description;
        this.subDescription = subDescription;
        this.imageUrl = imageUrl;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.imageIconUrl = imageIconUrl;
        this.imageInfo = imageInfo;
        this.seeAllDeepLink = seeAllDeepLink;
        this.action = action;
        this.scrollInterval = 0;
    }

    private HomeContentResponse(byte unused) {
        // Supplies the defaults: eight empty strings, 0 for both sizes (boxed to Integer) and
        // Kotlin's empty list.
        this("", "", "", "", "", 0, 0, "", "", "", EmptyList.INSTANCE);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeContentResponse)) {
            return false;
        }

        HomeContentResponse homeContentResponse = (HomeContentResponse) obj;
        // The first eleven fields are compared with null-safe equality and any mismatch returns
        // false; scrollInterval is compared last as a plain long.
        if (!Intrinsics.areEqual(this.title, homeContentResponse.title) || !Intrinsics.areEqual(this.subTitle, homeContentResponse.subTitle) || !Intrinsics.areEqual(this.description, homeContentResponse.description) || !Intrinsics.areEqual(this.subDescription, homeContentResponse.subDescription) || !Intrinsics.areEqual(this.imageUrl, homeContentResponse.imageUrl) || !Intrinsics.areEqual(this.imageWidth, homeContentResponse.imageWidth) || !Intrinsics.areEqual(this.imageHeight, homeContentResponse.imageHeight) || !Intrinsics.areEqual(this.imageIconUrl, homeContentResponse.imageIconUrl) || !Intrinsics.areEqual(this.imageInfo, homeContentResponse.imageInfo) || !Intrinsics.areEqual(this.seeAllDeepLink, homeContentResponse.seeAllDeepLink) || !Intrinsics.areEqual(this.action, homeContentResponse.action)) {
            return false;
        }
        return this.scrollInterval == homeContentResponse.scrollInterval;
    }

    public final int hashCode() {
        // Holds the action list's hash and stays 0 when the list is null.
        int i = 0;
        String title = this.title;
        // Each step adds one field's hash, with null as 0, and then multiplies by 31.
        int hashCode = (title != null ? title.hashCode() : 0) * 31;
        String subTitle = this.subTitle;
        int hashCode2 = (hashCode + (subTitle != null ? subTitle.hashCode() : 0)) * 31;
        String description = this.description;
        int hashCode3 = (hashCode2 + (description != null ? description.hashCode() : 0)) * 31;
        String subDescription = this.subDescription;
        int hashCode4 = (hashCode3 + (subDescription != null ? subDescription.hashCode() : 0)) * 31;
        String imageUrl = this.imageUrl;
        int hashCode5 = (hashCode4 + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31;
        Integer imageWidth = this.imageWidth;
        int hashCode6 = (hashCode5 + (imageWidth != null ? imageWidth.hashCode() : 0)) * 31;
        Integer imageHeight = this.imageHeight;
        int hashCode7 = (hashCode6 + (imageHeight != null ? imageHeight.hashCode() : 0)) * 31;
        String imageIconUrl = this.imageIconUrl;
        int hashCode8 = (hashCode7 + (imageIconUrl != null ? imageIconUrl.hashCode() : 0)) * 31;
        String imageInfo = this.imageInfo;
        int hashCode9 = (hashCode8 + (imageInfo != null ? imageInfo.hashCode() : 0)) * 31;
        String seeAllDeepLink = this.seeAllDeepLink;
        int hashCode10 = (hashCode9 + (seeAllDeepLink != null ? seeAllDeepLink.hashCode() : 0)) * 31;
        List<ActionResponse> list = this.action;
        if (list != null) {
            i = list.hashCode();
        }
        long scrollInterval = this.scrollInterval;
        // scrollInterval is added after the final multiply, folded as (int)(v ^ (v >>> 32)); for
        // the defaults every string and size hashes to 0 and the empty list to 1, so the result is
        // (0 + 1) * 31 + 0 = 31.
        return ((hashCode10 + i) * 31) + ((int) (scrollInterval ^ (scrollInterval >>> 32)));
    }

    public final String toString() {
        return "HomeContentResponse(title=" + this.title + ", subTitle=" + this.subTitle + ", description=" + this.description + ", subDescription=" + this.subDescription + ", imageUrl=" + this.imageUrl + ", imageWidth=" + this.imageWidth + ", imageHeight=" + this.imageHeight + ", imageIconUrl=" + this.imageIconUrl + ", imageInfo=" + this.imageInfo + ", seeAllDeepLink=" + this.seeAllDeepLink + ", action=" + this.action + ", scrollInterval=" + this.scrollInterval + ")";
    }
}
