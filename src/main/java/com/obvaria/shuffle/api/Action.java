/*
 * Holds one card action item as read from JSON under its @SerializedName keys, plus three
 * unannotated fields (isLiked and the two resized image sizes) that code can change after reading.
 * Inside this class, copyWithLiked is the only caller of the private constructor; it copies every
 * field and swaps only the like flag. equals, hashCode and toString each cover all 27 fields in
 * the same fixed order, so all three must be edited together when a field is added or removed.
 */
package com.obvaria.shuffle.api;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import java.util.List;


public final class Action {
    @SerializedName("image_url")
    public final String imageUrl;
    /**
     * Boxed Integer, so it can be null, and equals and hashCode handle null through areEqual and a
     * 0 hash contribution, unlike the primitive resized sizes below.
     */
    @SerializedName("image_width")
    public final Integer imageWidth;
    @SerializedName("image_height")
    public final Integer imageHeight;
    @SerializedName("description")
    public final String description;
    @SerializedName("deep_link")
    public final String deepLink;
    @SerializedName("rating")
    public final String rating;
    /**
     * Private with no accessor here; it takes part only in copying, equality, hashing and
     * toString.
     */
    @SerializedName("max_rating")
    private final Integer maxRating;
    /**
     * Mutable and without a wire key; copyWithLiked yields a new instance with a different value
     * instead of changing this one, and because equals and hashCode read this field, changing it
     * in place changes both results.
     */
    public boolean isLiked;
    /**
     * Primitive ints, so they read 0 until something sets them; they are compared with != and
     * added to the hash directly.
     */
    public int resizedImageWidth;
    public int resizedImageHeight;
    @SerializedName("image_badge")
    public final String imageBadgeText;
    @SerializedName("image_title")
    public final String imageTitle;
    @SerializedName("image_description")
    public final String imageDescription;
    @SerializedName("image_subtitle")
    public final String imageSubTitle;
    @SerializedName("image_info")
    public final String imageInfo;
    @SerializedName("image_icon_url")
    public final String additionalIcon;
    @SerializedName("other_info")
    public final String additionalInfo;
    /**
     * Compared with List.equals, which matches element by element in order, so the same tags in
     * another order make two actions unequal.
     */
    @SerializedName("options")
    public final List<String> options;
    /**
     * Primitive flags are never null; each adds 1 or 0 to the hash.
     */
    @SerializedName("like")
    public final boolean isLikeInteractionEnabled;
    @SerializedName("share")
    public final boolean isShareInteractionEnabled;
    @SerializedName("share_message")
    public final String shareMessage;
    @SerializedName("share_link")
    public final String shareLink;
    @SerializedName("feedback_tags")
    public final List<String> feedbackTags;
    @SerializedName("feedback")
    public final boolean isFeedbackEnabled;
    @SerializedName("sub_description")
    public final String subDescription;
    @SerializedName("strike_sub_description")
    public final String strikeSubDescription;
    @SerializedName("badge_icon_url")
    private final String badgeIconUrl;

    /**
     * Arguments are taken by position, and copyWithLiked passes them in exactly this order;
     * because most parameters are String, swapping two of them still compiles but silently assigns
     * values to the wrong fields.
     */
    private Action(String imageUrl, Integer imageWidth, Integer imageHeight, String description, String deepLink, String rating, Integer maxRating, boolean isLiked, int resizedImageWidth, int resizedImageHeight, String imageBadgeText, String imageTitle, String imageDescription, String imageSubTitle, String imageInfo, String additionalIcon, String additionalInfo, List<String> options, boolean isLikeInteractionEnabled, boolean isShareInteractionEnabled, String shareMessage, String shareLink, List<String> feedbackTags, boolean isFeedbackEnabled, String subDescription, String strikeSubDescription, String badgeIconUrl) {
        super();

        this.imageUrl = imageUrl;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.description = description;
        this.deepLink = deepLink;
        this.rating = rating;
        this.maxRating = maxRating;
        this.isLiked = isLiked;
        this.resizedImageWidth = resizedImageWidth;
        this.resizedImageHeight = resizedImageHeight;
        this.imageBadgeText = imageBadgeText;
        this.imageTitle = imageTitle;
        this.imageDescription = imageDescription;
        this.imageSubTitle = imageSubTitle;
        this.imageInfo = imageInfo;
        this.additionalIcon = additionalIcon;
        this.additionalInfo = additionalInfo;
        this.options = options;
        this.isLikeInteractionEnabled = isLikeInteractionEnabled;
        this.isShareInteractionEnabled = isShareInteractionEnabled;
        this.shareMessage = shareMessage;
        this.shareLink = shareLink;
        this.feedbackTags = feedbackTags;
        this.isFeedbackEnabled = isFeedbackEnabled;
        this.subDescription = subDescription;
        this.strikeSubDescription = strikeSubDescription;
        this.badgeIconUrl = badgeIconUrl;
    }

    /**
     * Makes a shallow copy: the options and feedbackTags lists are the same instances as in the
     * source, so changing one list shows up in both objects. For example, copying an action whose
     * isLiked is false with liked true gives an object equal to the source in every field except
     * isLiked, so the two compare unequal. A null action throws NullPointerException on its first
     * field read.
     */
    public static Action copyWithLiked(Action action, boolean liked) {
        return new Action(action.imageUrl, action.imageWidth, action.imageHeight, action.description, action.deepLink, action.rating, action.maxRating, liked, action.resizedImageWidth, action.resizedImageHeight, action.imageBadgeText, action.imageTitle, action.imageDescription, action.imageSubTitle, action.imageInfo, action.additionalIcon, action.additionalInfo, action.options, action.isLikeInteractionEnabled, action.isShareInteractionEnabled, action.shareMessage, action.shareLink, action.feedbackTags, action.isFeedbackEnabled, action.subDescription, action.strikeSubDescription, action.badgeIconUrl);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Since the class is final, instanceof admits only Action itself, which keeps equals
        // symmetric.
        if (!(obj instanceof Action)) {
            return false;
        }
        Action action = (Action) obj;
        // Reference fields go through areEqual, so two nulls match and one null against a value
        // does not; primitives use !=. The chain stops at the first differing field and returns
        // false.
        if (!Intrinsics.areEqual(this.imageUrl, action.imageUrl) || !Intrinsics.areEqual(this.imageWidth, action.imageWidth) || !Intrinsics.areEqual(this.imageHeight, action.imageHeight) || !Intrinsics.areEqual(this.description, action.description) || !Intrinsics.areEqual(this.deepLink, action.deepLink) || !Intrinsics.areEqual(this.rating, action.rating) || !Intrinsics.areEqual(this.maxRating, action.maxRating) || this.isLiked != action.isLiked || this.resizedImageWidth != action.resizedImageWidth || this.resizedImageHeight != action.resizedImageHeight || !Intrinsics.areEqual(this.imageBadgeText, action.imageBadgeText) || !Intrinsics.areEqual(this.imageTitle, action.imageTitle) || !Intrinsics.areEqual(this.imageDescription, action.imageDescription) || !Intrinsics.areEqual(this.imageSubTitle, action.imageSubTitle) || !Intrinsics.areEqual(this.imageInfo, action.imageInfo) || !Intrinsics.areEqual(this.additionalIcon, action.additionalIcon) || !Intrinsics.areEqual(this.additionalInfo, action.additionalInfo) || !Intrinsics.areEqual(this.options, action.options) || this.isLikeInteractionEnabled != action.isLikeInteractionEnabled || this.isShareInteractionEnabled != action.isShareInteractionEnabled || !Intrinsics.areEqual(this.shareMessage, action.shareMessage) || !Intrinsics.areEqual(this.shareLink, action.shareLink) || !Intrinsics.areEqual(this.feedbackTags, action.feedbackTags) || this.isFeedbackEnabled != action.isFeedbackEnabled || !Intrinsics.areEqual(this.subDescription, action.subDescription) || !Intrinsics.areEqual(this.strikeSubDescription, action.strikeSubDescription) || !Intrinsics.areEqual(this.badgeIconUrl, action.badgeIconUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the first field and, for each later field, multiplies by 31 and adds that
        // field's hash, with 0 for null and 1 or 0 for booleans. An action whose fields are all
        // null, false or 0 hashes to 0, since every step is 0 times 31 plus 0. The int arithmetic
        // wraps silently on overflow.
        int result = this.imageUrl != null ? this.imageUrl.hashCode() : 0;
        result = result * 31 + (this.imageWidth != null ? this.imageWidth.hashCode() : 0);
        result = result * 31 + (this.imageHeight != null ? this.imageHeight.hashCode() : 0);
        result = result * 31 + (this.description != null ? this.description.hashCode() : 0);
        result = result * 31 + (this.deepLink != null ? this.deepLink.hashCode() : 0);
        result = result * 31 + (this.rating != null ? this.rating.hashCode() : 0);
        result = result * 31 + (this.maxRating != null ? this.maxRating.hashCode() : 0);
        result = result * 31 + (this.isLiked ? 1 : 0);
        result = result * 31 + this.resizedImageWidth;
        result = result * 31 + this.resizedImageHeight;
        result = result * 31 + (this.imageBadgeText != null ? this.imageBadgeText.hashCode() : 0);
        result = result * 31 + (this.imageTitle != null ? this.imageTitle.hashCode() : 0);
        result = result * 31 + (this.imageDescription != null ? this.imageDescription.hashCode() : 0);
        result = result * 31 + (this.imageSubTitle != null ? this.imageSubTitle.hashCode() : 0);
        result = result * 31 + (this.imageInfo != null ? this.imageInfo.hashCode() : 0);
        result = result * 31 + (this.additionalIcon != null ? this.additionalIcon.hashCode() : 0);
        result = result * 31 + (this.additionalInfo != null ? this.additionalInfo.hashCode() : 0);
        result = result * 31 + (this.options != null ? this.options.hashCode() : 0);
        result = result * 31 + (this.isLikeInteractionEnabled ? 1 : 0);
        result = result * 31 + (this.isShareInteractionEnabled ? 1 : 0);
        result = result * 31 + (this.shareMessage != null ? this.shareMessage.hashCode() : 0);
        result = result * 31 + (this.shareLink != null ? this.shareLink.hashCode() : 0);
        result = result * 31 + (this.feedbackTags != null ? this.feedbackTags.hashCode() : 0);
        result = result * 31 + (this.isFeedbackEnabled ? 1 : 0);
        result = result * 31 + (this.subDescription != null ? this.subDescription.hashCode() : 0);
        result = result * 31 + (this.strikeSubDescription != null ? this.strikeSubDescription.hashCode() : 0);
        result = result * 31 + (this.badgeIconUrl != null ? this.badgeIconUrl.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Null fields print as the text null, and lists print through their own toString, so the
        // string shows every element of options and feedbackTags.
        return "Action(imageUrl=" + this.imageUrl + ", imageWidth=" + this.imageWidth + ", imageHeight=" + this.imageHeight + ", description=" + this.description + ", deepLink=" + this.deepLink + ", rating=" + this.rating + ", maxRating=" + this.maxRating + ", isLiked=" + this.isLiked + ", resizedImageWidth=" + this.resizedImageWidth + ", resizedImageHeight=" + this.resizedImageHeight + ", imageBadgeText=" + this.imageBadgeText + ", imageTitle=" + this.imageTitle + ", imageDescription=" + this.imageDescription + ", imageSubTitle=" + this.imageSubTitle + ", imageInfo=" + this.imageInfo + ", additionalIcon=" + this.additionalIcon + ", additionalInfo=" + this.additionalInfo + ", options=" + this.options + ", isLikeInteractionEnabled=" + this.isLikeInteractionEnabled + ", isShareInteractionEnabled=" + this.isShareInteractionEnabled + ", shareMessage=" + this.shareMessage + ", shareLink=" + this.shareLink + ", feedbackTags=" + this.feedbackTags + ", isFeedbackEnabled=" + this.isFeedbackEnabled + ", subDescription=" + this.subDescription + ", strikeSubDescription=" + this.strikeSubDescription + ", badgeIconUrl=" + this.badgeIconUrl + ")";
    }
}
