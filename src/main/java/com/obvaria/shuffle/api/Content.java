/*
 * Models the content block of a shuffle card, read from JSON by Gson through the serialized names
 * on its fields. Gson builds it through the public no-arg constructor, which chains through a
 * private byte constructor into the full constructor, and then writes the JSON values over those
 * defaults. The two resized dimensions have no serialized name and are not final, so other code
 * can assign them after parsing. equals and hashCode cover every field, and withActions derives a
 * copy that differs only in its action list.
 */
package com.obvaria.shuffle.api;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import java.util.List;


public final class Content {
    /**
     * Title text for any shuffle card.
     */
    @SerializedName(
            value = "title"
    )
    public final String title;
    /**
     * Subtitle text for any shuffle card.
     */
    @SerializedName(
            value = "sub_title"
    )
    public final String subTitle;
    /**
     * Description text for any shuffle card.
     */
    @SerializedName(
            value = "description"
    )
    public final String description;
    /**
     * Url of the image.
     */
    @SerializedName(
            value = "image_url"
    )
    public final String imageUrl;
    /**
     * Width attribute for image coming from server.
     */
    @SerializedName(
            value = "image_width"
    )
    public final Integer imageWidth;
    /**
     * Height attribute for image coming from server.
     */
    @SerializedName(
            value = "image_height"
    )
    public final Integer imageHeight;
    /**
     * Deeplink attribute for cards
     */
    @SerializedName(
            value = "see_all_deep_link"
    )
    public final String seeAllDeepLink;
    /**
     * Actions of the card.
     */
    @SerializedName(
            value = "actions"
    )
    public final List<Action> action;

    /**
     * Preferred image width to decide image width of any shuffle card.
     */
    public int resizedImageWidth;

    /**
     * Preferred image height to decide image height of any shuffle card.
     */
    public int resizedImageHeight;
    /**
     * Some additional information.
     */
    @SerializedName(
            value = "other_info"
    )
    public final String additionalInfo;

    /**
     * Url for product logo.
     */
    @SerializedName(
            value = "product_logo"
    )
    public final String productLogoUrl;

    /**
     * Url for additional info icon.
     */
    @SerializedName(
            value = "image_icon_url"
    )
    public final String additionalIconUrl;

    /**
     * Sponsor text
     */
    @SerializedName(
            value = "sponsor"
    )
    public final String sponsor;

    /**
     * Description for availability information of a mission
     */
    @SerializedName(
            value = "availability_description"
    )
    public final String availabilityDescription;

    /**
     * Description for progress information for on going mission card
     */
    @SerializedName(
            value = "progress_description"
    )
    public final String progressDescription;

    /**
     * Description for expiry information for a mission
     */
    @SerializedName(
            value = "expiry_description"
    )
    public final String expiryDescription;

    /**
     * Steps as a list along with their current status
     */
    @SerializedName(
            value = "steps"
    )
    public final List<MissionSteps> missionSteps;

    /**
     * Constructor for {@link Content}
     */
    private Content(String title, String subTitle, String description, String imageUrl, Integer imageWidth, Integer imageHeight,
                   String seeAllDeepLink, List<Action> action, int resizedImageWidth, int resizedImageHeight, String additionalInfo, String productLogoUrl,
                   String additionalIconUrl, String sponsor, String availabilityDescription, String progressDescription, String expiryDescription,
                   List<MissionSteps> missionSteps) {
        // Assigns each parameter to the field of the same name; callers pass all 18 arguments
        // positionally, so swapping two String arguments still compiles but moves data between
        // fields.
        this.title = title;
        this.subTitle = subTitle;
        this.description = description;
        this.imageUrl = imageUrl;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.seeAllDeepLink = seeAllDeepLink;
        // The action list is stored as given, not copied, so later changes to the caller's list
        // show through this field.
        this.action = action;
        // The resized dimensions are plain ints, so they default to 0 rather than null and equals
        // compares them with != instead of null-safe equality.
        this.resizedImageWidth = resizedImageWidth;
        this.resizedImageHeight = resizedImageHeight;
        this.additionalInfo = additionalInfo;
        this.productLogoUrl = productLogoUrl;
        this.additionalIconUrl = additionalIconUrl;
        this.sponsor = sponsor;
        this.availabilityDescription = availabilityDescription;
        this.progressDescription = progressDescription;
        this.expiryDescription = expiryDescription;
        this.missionSteps = missionSteps;
    }

    /**
     * Private constructor for {@link Content}
     */
    private Content(byte ignored) {
        // Supplies the defaults: every String and list is null, the resized sizes are 0, and
        // imageWidth and imageHeight are boxed 0 rather than null, so a parsed Content without
        // image_width or image_height reports 0 for them. The byte parameter only gives this
        // constructor a signature distinct from the public no-arg one.
        this((String) null, (String) null, (String) null, (String) null, 0, 0, (String) null, (List<Action>) null, 0, 0, (String) null, (String) null, (String) null, null, null, null, null, null);
    }

    /**
     * Gson uses this no-arg constructor when one exists and then sets only the fields found in the
     * JSON, so every absent key keeps the default from the byte constructor.
     */
    public Content() {
        this((byte) 0);
    }

    /**
     * Checks reference first, then type, then each field in declaration order, returning false at
     * the first mismatch; lists compare by their own equals, so action and step lists must match
     * element by element and in the same order.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Content)) {
            return false;
        } else if (!Intrinsics.areEqual(this.title, ((Content) other).title)) {
            return false;
        } else if (!Intrinsics.areEqual(this.subTitle, ((Content) other).subTitle)) {
            return false;
        } else if (!Intrinsics.areEqual(this.description, ((Content) other).description)) {
            return false;
        } else if (!Intrinsics.areEqual(this.imageUrl, ((Content) other).imageUrl)) {
            return false;
        } else if (!Intrinsics.areEqual(this.imageWidth, ((Content) other).imageWidth)) {
            return false;
        } else if (!Intrinsics.areEqual(this.imageHeight, ((Content) other).imageHeight)) {
            return false;
        } else if (!Intrinsics.areEqual(this.seeAllDeepLink, ((Content) other).seeAllDeepLink)) {
            return false;
        } else if (!Intrinsics.areEqual(this.action, ((Content) other).action)) {
            return false;
        } else if (this.resizedImageWidth != ((Content) other).resizedImageWidth) {
            return false;
        } else if (this.resizedImageHeight != ((Content) other).resizedImageHeight) {
            return false;
        } else if (!Intrinsics.areEqual(this.additionalInfo, ((Content) other).additionalInfo)) {
            return false;
        } else if (!Intrinsics.areEqual(this.productLogoUrl, ((Content) other).productLogoUrl)) {
            return false;
        } else if (!Intrinsics.areEqual(this.additionalIconUrl, ((Content) other).additionalIconUrl)) {
            return false;
        } else if (!Intrinsics.areEqual(this.sponsor, ((Content) other).sponsor)) {
            return false;
        } else if (!Intrinsics.areEqual(this.availabilityDescription, ((Content) other).availabilityDescription)) {
            return false;
        } else if (!Intrinsics.areEqual(this.progressDescription, ((Content) other).progressDescription)) {
            return false;
        } else if (!Intrinsics.areEqual(this.expiryDescription, ((Content) other).expiryDescription)) {
            return false;
        } else if (!Intrinsics.areEqual(this.missionSteps, ((Content) other).missionSteps)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the fields in the same order as equals with the multiply-by-31 pattern, counting
     * null as 0; int overflow simply wraps around.
     */
    @Override
    public int hashCode() {
        String text = this.title;
        int result = text != null ? text.hashCode() : 0;
        result *= 31;
        text = this.subTitle;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.description;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.imageUrl;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Integer size = this.imageWidth;
        result = (result + (size != null ? size.hashCode() : 0)) * 31;
        size = this.imageHeight;
        result = (result + (size != null ? size.hashCode() : 0)) * 31;
        text = this.seeAllDeepLink;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        List<Action> actions = this.action;
        // Folds the action list and both resized ints into one expression; with only
        // resizedImageHeight = 2 set, this line yields ((0 * 31 + 0) * 31 + 2) * 31 = 62 before
        // the remaining seven fields multiply it further.
        result = (((result + (actions != null ? actions.hashCode() : 0)) * 31 + this.resizedImageWidth) * 31 + this.resizedImageHeight) * 31;
        text = this.additionalInfo;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.productLogoUrl;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.additionalIconUrl;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.sponsor;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.availabilityDescription;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.progressDescription;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.expiryDescription;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        List<MissionSteps> steps = this.missionSteps;
        // The last field is added without a trailing multiply; a default Content hashes to 0, and
        // one whose only non-null field is expiryDescription = "a" hashes to 97 * 31 = 3007.
        return result + (steps != null ? steps.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, with null ones shown as the text null.
        return "Content(title=" + this.title + ", subTitle=" + this.subTitle + ", description=" + this.description + ", imageUrl=" + this.imageUrl + ", imageWidth=" + this.imageWidth + ", imageHeight=" + this.imageHeight + ", seeAllDeepLink=" + this.seeAllDeepLink + ", action=" + this.action + ", resizedImageWidth=" + this.resizedImageWidth + ", resizedImageHeight=" + this.resizedImageHeight + ", additionalInfo=" + this.additionalInfo + ", productLogoUrl=" + this.productLogoUrl + ", additionalIconUrl=" + this.additionalIconUrl + ", sponsor=" + this.sponsor + ", availabilityDescription=" + this.availabilityDescription + ", progressDescription=" + this.progressDescription + ", expiryDescription=" + this.expiryDescription + ", missionSteps=" + this.missionSteps + ")";
    }

    /**
     * Returns a new Content with the given actions and every other field copied from content by
     * reference, so lists such as missionSteps are shared, not copied; a null content throws
     * NullPointerException on the first field read. The raw List parameter accepts any list
     * without an element-type check.
     */
    public static Content withActions(Content content, List actions) {
        return new Content(content.title, content.subTitle, content.description, content.imageUrl, content.imageWidth, content.imageHeight, content.seeAllDeepLink, actions, content.resizedImageWidth, content.resizedImageHeight, content.additionalInfo, content.productLogoUrl, content.additionalIconUrl, content.sponsor, content.availabilityDescription, content.progressDescription, content.expiryDescription, content.missionSteps);
    }
}
