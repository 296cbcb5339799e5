/*
 * Gson-mapped model for one action entry: twenty strings plus three boxed Integers, each bound to
 * the JSON key in its annotation. The public no-arg constructor chains through the byte
 * constructor into the private full constructor, which rejects null strings, so every string
 * starts empty and the three Integers start null. Gson can then write JSON values into the fields
 * reflectively, final or not, so any field may end up null. equals, hashCode and toString walk the
 * same 23 fields in the same order and treat null as an ordinary value.
 */
package com.obvaria.food.network.response.shuffle;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ActionResponse {
    /**
     * The annotation strings are what tie each field to the server's JSON; renaming the Java field
     * keeps the mapping, but changing an annotation string leaves that field at its constructor
     * default because Gson skips unmatched keys.
     */
    @SerializedName("deep_link")
    public final String deepLink;
    @SerializedName("deep_link_description")
    public final String deepLinkDescription;
    @SerializedName("description")
    public final String description;
    /**
     * Boxed Integer rather than int so a missing image_height stays null and can be told apart
     * from a real 0; imageWidth and maxRating work the same way.
     */
    @SerializedName("image_height")
    public final Integer imageHeight;
    @SerializedName("image_icon_url")
    public final String imageIconUrl;
    @SerializedName("image_info")
    public final String imageInfo;
    @SerializedName("image_url")
    public final String imageUrl;
    @SerializedName("image_width")
    public final Integer imageWidth;
    @SerializedName("max_rating")
    public final Integer maxRating;
    @SerializedName("rating")
    public final String rating;
    @SerializedName("strike_sub_description")
    public final String strikeSubDescription;
    @SerializedName("sub_description")
    public final String subDescription;
    @SerializedName("sub_description_icon_url")
    public final String subDescriptionIconUrl;
    @SerializedName("title")
    public final String title;
    @SerializedName("badge_icon_url")
    public final String badgeIconUrl;
    @SerializedName("top_badge_url")
    public final String topBadgeUrl;
    @SerializedName("bottom_badge_url")
    public final String bottomBadgeUrl;
    /**
     * The left, right and bottom info entries each come as an icon URL and a text, but each half
     * is its own field and nothing here ties one half to the other.
     */
    @SerializedName("left_info_icon_url")
    public final String leftInfoIconUrl;
    @SerializedName("left_info_text")
    public final String leftInfoText;
    @SerializedName("right_info_icon_url")
    public final String rightInfoIconUrl;
    @SerializedName("right_info_text")
    public final String rightInfoText;
    @SerializedName("bottom_info_icon_url")
    public final String bottomInfoIconUrl;
    @SerializedName("bottom_info_text")
    public final String bottomInfoText;

    /**
     * All twenty checks run before the first assignment, so a null argument throws and no field is
     * set. There are no Integer parameters, so width, height and max rating are null on every path
     * through here.
     */
    private ActionResponse(String imageUrl, String imageIconUrl, String description, String deepLink, String rating, String imageInfo, String subDescription, String subDescriptionIconUrl, String strikeSubDescription, String title, String deepLinkDescription, String badgeIconUrl, String topBadgeUrl, String bottomBadgeUrl, String leftInfoIconUrl, String leftInfoText, String rightInfoIconUrl, String rightInfoText, String bottomInfoIconUrl, String bottomInfoText) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(imageIconUrl, "imageIconUrl");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        Intrinsics.checkNotNullParameter(rating, "rating");
        Intrinsics.checkNotNullParameter(imageInfo, "imageInfo");
        Intrinsics.checkNotNullParameter(subDescription, "subDescription");
        Intrinsics.checkNotNullParameter(subDescriptionIconUrl, "subDescriptionIconUrl");
        Intrinsics.checkNotNullParameter(strikeSubDescription, "strikeSubDescription");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(deepLinkDescription, "deepLinkDescription");
        Intrinsics.checkNotNullParameter(badgeIconUrl, "badgeIconUrl");
        Intrinsics.checkNotNullParameter(topBadgeUrl, "topBadgeUrl");
        Intrinsics.checkNotNullParameter(bottomBadgeUrl, "bottomBadgeUrl");
        Intrinsics.checkNotNullParameter(leftInfoIconUrl, "leftInfoIconUrl");
        Intrinsics.checkNotNullParameter(leftInfoText, "leftInfoText");
        Intrinsics.checkNotNullParameter(rightInfoIconUrl, "rightInfoIconUrl");
        Intrinsics.checkNotNullParameter(rightInfoText, "rightInfoText");
        Intrinsics.checkNotNullParameter(bottomInfoIconUrl, "bottomInfoIconUrl");
        Intrinsics.checkNotNullParameter(bottomInfoText, "bottomInfoText");
        this.imageUrl = imageUrl;
        this.imageIconUrl = imageIconUrl;
        this.imageWidth = null;
        this.imageHeight = null;
        this.description = description;
        this.deepLink = deepLink;
        this.rating = rating;
        this.imageInfo = imageInfo;
        this.subDescription = subDescription;
        this.subDescriptionIconUrl = subDescriptionIconUrl;
        this.strikeSubDescription = strikeSubDescription;
        this.maxRating = null;
        this.title = title;
        this.deepLinkDescription = deepLinkDescription;
        this.badgeIconUrl = badgeIconUrl;
        this.topBadgeUrl = topBadgeUrl;
        this.bottomBadgeUrl = bottomBadgeUrl;
        this.leftInfoIconUrl = leftInfoIconUrl;
        this.leftInfoText = leftInfoText;
        this.rightInfoIconUrl = rightInfoIconUrl;
        this.rightInfoText = rightInfoText;
        this.bottomInfoIconUrl = bottomInfoIconUrl;
        this.bottomInfoText = bottomInfoText;
    }

    /**
     * Equal when obj is this same object, or another ActionResponse whose 23 fields all match
     * through Kotlin's null-safe areEqual, where null equals only null. The || chain stops at the
     * first mismatch, and since the class is final no subclass can make the comparison one-sided.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // The instanceof test runs first, so a null or foreign obj returns false before any
            // cast. Integers are compared with equals, so two separate Integer objects both
            // holding 640 count as equal.
            if (!(obj instanceof ActionResponse) || !Intrinsics.areEqual(this.imageUrl, ((ActionResponse) obj).imageUrl) || !Intrinsics.areEqual(this.imageIconUrl, ((ActionResponse) obj).imageIconUrl) || !Intrinsics.areEqual(this.imageWidth, ((ActionResponse) obj).imageWidth) || !Intrinsics.areEqual(this.imageHeight, ((ActionResponse) obj).imageHeight) || !Intrinsics.areEqual(this.description, ((ActionResponse) obj).description) || !Intrinsics.areEqual(this.deepLink, ((ActionResponse) obj).deepLink) || !Intrinsics.areEqual(this.rating, ((ActionResponse) obj).rating) || !Intrinsics.areEqual(this.imageInfo, ((ActionResponse) obj).imageInfo) || !Intrinsics.areEqual(this.subDescription, ((ActionResponse) obj).subDescription) || !Intrinsics.areEqual(this.subDescriptionIconUrl, ((ActionResponse) obj).subDescriptionIconUrl) || !Intrinsics.areEqual(this.strikeSubDescription, ((ActionResponse) obj).strikeSubDescription) || !Intrinsics.areEqual(this.maxRating, ((ActionResponse) obj).maxRating) || !Intrinsics.areEqual(this.title, ((ActionResponse) obj).title) || !Intrinsics.areEqual(this.deepLinkDescription, ((ActionResponse) obj).deepLinkDescription) || !Intrinsics.areEqual(this.badgeIconUrl, ((ActionResponse) obj).badgeIconUrl) || !Intrinsics.areEqual(this.topBadgeUrl, ((ActionResponse) obj).topBadgeUrl) || !Intrinsics.areEqual(this.bottomBadgeUrl, ((ActionResponse) obj).bottomBadgeUrl) || !Intrinsics.areEqual(this.leftInfoIconUrl, ((ActionResponse) obj).leftInfoIconUrl) || !Intrinsics.areEqual(this.leftInfoText, ((ActionResponse) obj).leftInfoText) || !Intrinsics.areEqual(this.rightInfoIconUrl, ((ActionResponse) obj).rightInfoIconUrl) || !Intrinsics.areEqual(this.rightInfoText, ((ActionResponse) obj).rightInfoText) || !Intrinsics.areEqual(this.bottomInfoIconUrl, ((ActionResponse) obj).bottomInfoIconUrl) || !Intrinsics.areEqual(this.bottomInfoText, ((ActionResponse) obj).bottomInfoText)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds the 23 fields, in the same order as equals, into one int: each step adds the next
     * field's hash (0 for null) and multiplies the running total by 31, and the last field is
     * added without the multiply. Overflow wraps silently, and equal objects still get equal
     * hashes.
     */
    @Override
    public final int hashCode() {
        String imageUrl = this.imageUrl;
        // i holds the last field's hash and stays 0 when bottomInfoText is null.
        int i = 0;
        int hashCode = (imageUrl != null ? imageUrl.hashCode() : 0) * 31;
        String imageIconUrl = this.imageIconUrl;
        int hashCode2 = (hashCode + (imageIconUrl != null ? imageIconUrl.hashCode() : 0)) * 31;
        Integer imageWidth = this.imageWidth;
        int hashCode3 = (hashCode2 + (imageWidth != null ? imageWidth.hashCode() : 0)) * 31;
        Integer imageHeight = this.imageHeight;
        int hashCode4 = (hashCode3 + (imageHeight != null ? imageHeight.hashCode() : 0)) * 31;
        String description = this.description;
        int hashCode5 = (hashCode4 + (description != null ? description.hashCode() : 0)) * 31;
        String deepLink = this.deepLink;
        int hashCode6 = (hashCode5 + (deepLink != null ? deepLink.hashCode() : 0)) * 31;
        String rating = this.rating;
        int hashCode7 = (hashCode6 + (rating != null ? rating.hashCode() : 0)) * 31;
        String imageInfo = this.imageInfo;
        int hashCode8 = (hashCode7 + (imageInfo != null ? imageInfo.hashCode() : 0)) * 31;
        String subDescription = this.subDescription;
        int hashCode9 = (hashCode8 + (subDescription != null ? subDescription.hashCode() : 0)) * 31;
        String subDescriptionIconUrl = this.subDescriptionIconUrl;
        int hashCode10 = (hashCode9 + (subDescriptionIconUrl != null ? subDescriptionIconUrl.hashCode() : 0)) * 31;
        String strikeSubDescription = this.strikeSubDescription;
        int hashCode11 = (hashCode10 + (strikeSubDescription != null ? strikeSubDescription.hashCode() : 0)) * 31;
        Integer maxRating = this.maxRating;
        int hashCode12 = (hashCode11 + (maxRating != null ? maxRating.hashCode() : 0)) * 31;
        String title = this.title;
        int hashCode13 = (hashCode12 + (title != null ? title.hashCode() : 0)) * 31;
        String deepLinkDescription = this.deepLinkDescription;
        int hashCode14 = (hashCode13 + (deepLinkDescription != null ? deepLinkDescription.hashCode() : 0)) * 31;
        String badgeIconUrl = this.badgeIconUrl;
        int hashCode15 = (hashCode14 + (badgeIconUrl != null ? badgeIconUrl.hashCode() : 0)) * 31;
        String topBadgeUrl = this.topBadgeUrl;
        int hashCode16 = (hashCode15 + (topBadgeUrl != null ? topBadgeUrl.hashCode() : 0)) * 31;
        String bottomBadgeUrl = this.bottomBadgeUrl;
        int hashCode17 = (hashCode16 + (bottomBadgeUrl != null ? bottomBadgeUrl.hashCode() : 0)) * 31;
        String leftInfoIconUrl = this.leftInfoIconUrl;
        int hashCode18 = (hashCode17 + (leftInfoIconUrl != null ? leftInfoIconUrl.hashCode() : 0)) * 31;
        String leftInfoText = this.leftInfoText;
        int hashCode19 = (hashCode18 + (leftInfoText != null ? leftInfoText.hashCode() : 0)) * 31;
        String rightInfoIconUrl = this.rightInfoIconUrl;
        int hashCode20 = (hashCode19 + (rightInfoIconUrl != null ? rightInfoIconUrl.hashCode() : 0)) * 31;
        String rightInfoText = this.rightInfoText;
        int hashCode21 = (hashCode20 + (rightInfoText != null ? rightInfoText.hashCode() : 0)) * 31;
        String bottomInfoIconUrl = this.bottomInfoIconUrl;
        int hashCode22 = (hashCode21 + (bottomInfoIconUrl != null ? bottomInfoIconUrl.hashCode() : 0)) * 31;
        String bottomInfoText = this.bottomInfoText;
        // If every field were null except bottomInfoIconUrl = "a" and bottomInfoText = "b", all
        // earlier terms are 0 and the result is 97 * 31 + 98 = 3105.
        if (bottomInfoText != null) {
            i = bottomInfoText.hashCode();
        }
        return hashCode22 + i;
    }

    /**
     * Prints ActionResponse(name=value, ...) for all 23 fields in the equals and hashCode order,
     * not declaration order; null fields print as the text null.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionResponse(imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", imageIconUrl=");
        sb.append(this.imageIconUrl);
        sb.append(", imageWidth=");
        sb.append(this.imageWidth);
        sb.append(", imageHeight=");
        sb.append(this.imageHeight);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", deepLink=");
        sb.append(this.deepLink);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", imageInfo=");
        sb.append(this.imageInfo);
        sb.append(", subDescription=");
        sb.append(this.subDescription);
        sb.append(", subDescriptionIconUrl=");
        sb.append(this.subDescriptionIconUrl);
        sb.append(", strikeSubDescription=");
        sb.append(this.strikeSubDescription);
        sb.append(", maxRating=");
        sb.append(this.maxRating);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", deepLinkDescription=");
        sb.append(this.deepLinkDescription);
        sb.append(", badgeIconUrl=");
        sb.append(this.badgeIconUrl);
        sb.append(", topBadgeUrl=");
        sb.append(this.topBadgeUrl);
        sb.append(", bottomBadgeUrl=");
        sb.append(this.bottomBadgeUrl);
        sb.append(", leftInfoIconUrl=");
        sb.append(this.leftInfoIconUrl);
        sb.append(", leftInfoText=");
        sb.append(this.leftInfoText);
        sb.append(", rightInfoIconUrl=");
        sb.append(this.rightInfoIconUrl);
        sb.append(", rightInfoText=");
        sb.append(this.rightInfoText);
        sb.append(", bottomInfoIconUrl=");
        sb.append(this.bottomInfoIconUrl);
        sb.append(", bottomInfoText=");
        sb.append(this.bottomInfoText);
        sb.append(")");
        return sb.toString();
    }

    /**
     * An empty string for each of the twenty string parameters satisfies the non-null checks; the
     * byte argument is ignored and only tells this overload apart from the public no-arg one.
     */
    private ActionResponse(byte b) {
        this("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
    }

    /**
     * Public no-arg entry point; when Gson builds the object this way, keys absent from the JSON
     * keep the empty-string or null defaults.
     */
    public ActionResponse() {
        this((byte) 0);
    }
}
