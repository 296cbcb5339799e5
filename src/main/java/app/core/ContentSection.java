/*
 * Value object for one content section: header texts, an image with original and resized sizes, a
 * see-all deep link, a list of CardAction items and a scroll interval. It follows the same pattern
 * as CardAction. A bit-mask constructor substitutes defaults, including an empty list for the
 * actions, and delegates to a private constructor that rejects null Strings and a null list.
 * equals and hashCode cover the 14 constructor values plus a tag that stays null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

public final class ContentSection {
    public final String title;
    public final String subTitle;
    public final String description;
    public final String subDescription;
    public final String imageUrl;
    public final int imageWidth;
    public final int imageHeight;
    public final String seeAllDeepLink;
    /**
     * The caller's list reference is stored as given, and section equality compares it with the
     * list's own equals.
     */
    public final List<CardAction> actions;
    public final long scrollInterval;
    /**
     * resizedImageWidth and resizedImageHeight are non-final but included in equals and hashCode,
     * so changing them changes the section's hash.
     */
    public int resizedImageWidth;
    public int resizedImageHeight;
    /**
     * Private but still part of equals, hashCode and toString.
     */
    private final String imageInfo;
    private final String imageIconUrl;
    /**
     * Only ever set to null in the constructor.
     */
    private Object tag;

    private ContentSection(final String title, final String subTitle, final String description, final String subDescription, final String imageUrl, final int imageWidth, final int imageHeight, final String seeAllDeepLink, final List<CardAction> actions, final long scrollInterval, final int resizedImageWidth, final int resizedImageHeight, final String imageInfo, final String imageIconUrl) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(subTitle, "subTitle");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(subDescription, "subDescription");
        Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
        Intrinsics.checkParameterIsNotNull(seeAllDeepLink, "seeAllDeepLink");
        // The actions list must be non-null too, though it may be empty.
        Intrinsics.checkParameterIsNotNull(actions, "actions");
        Intrinsics.checkParameterIsNotNull(imageInfo, "imageInfo");
        Intrinsics.checkParameterIsNotNull(imageIconUrl, "imageIconUrl");
        this.title = title;
        this.subTitle = subTitle;
        this.description = description;
        this.subDescription = subDescription;
        this.imageUrl = imageUrl;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.seeAllDeepLink = seeAllDeepLink;
        this.actions = actions;
        this.scrollInterval = scrollInterval;
        this.resizedImageWidth = resizedImageWidth;
        this.resizedImageHeight = resizedImageHeight;
        this.imageInfo = imageInfo;
        this.imageIconUrl = imageIconUrl;
        this.tag = null;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default ("", 0 or an empty list).
    public ContentSection(final String title, final String subTitle, final String description, final String subDescription, final String imageUrl, final int imageWidth, final int imageHeight, final String seeAllDeepLink, final List actions, final long scrollInterval, final int resizedImageWidth, final int resizedImageHeight, final String imageInfo, final String imageIconUrl, final int defaultsMask) {
        // Bit 0x100 swaps actions for Kotlin's shared EmptyList and bit 0x200 sets scrollInterval
        // to 0L. For example, mask 0x300 gives a section with no actions and a zero interval. This
        // overload takes a raw List, so the element type is not checked when it is passed on.
        this((defaultsMask & 1) != 0 ? "" : title, (defaultsMask & 2) != 0 ? "" : subTitle, (defaultsMask & 4) != 0 ? "" : description, (defaultsMask & 8) != 0 ? "" : subDescription,
                (defaultsMask & 0x10) != 0 ? "" : imageUrl, (defaultsMask & 0x20) != 0 ? 0 : imageWidth, (defaultsMask & 0x40) != 0 ? 0 : imageHeight,
                (defaultsMask & 0x80) != 0 ? "" : seeAllDeepLink, (defaultsMask & 0x100) != 0 ? EmptyList.INSTANCE : actions,
                (defaultsMask & 0x200) != 0 ? 0L : scrollInterval, (defaultsMask & 0x400) != 0 ? 0 : resizedImageWidth, (defaultsMask & 0x800) != 0 ? 0 : resizedImageHeight,
                (defaultsMask & 0x1000) != 0 ? "" : imageInfo, (defaultsMask & 0x2000) != 0 ? "" : imageIconUrl);
    }

    @Override
    public final String toString() {
        // The class is labelled "Content" in the output.
        return "Content(title=" + this.title + ", subTitle=" + this.subTitle + ", description=" + this.description + ", subDescription=" + this.subDescription + ", imageUrl=" + this.imageUrl + ", imageWidth=" + this.imageWidth + ", imageHeight=" + this.imageHeight + ", seeAllDeepLink=" + this.seeAllDeepLink + ", actions=" + this.actions + ", scrollInterval=" + this.scrollInterval + ", resizedImageWidth=" + this.resizedImageWidth + ", resizedImageHeight=" + this.resizedImageHeight + ", imageInfo=" + this.imageInfo + ", imageIconUrl=" + this.imageIconUrl + ", tag=" + this.tag + ")";
    }

    @Override
    public final int hashCode() {
        final String title = this.title;
        int result = (title != null ? title.hashCode() : 0) * 31;
        final String subTitle = this.subTitle;
        result = ((subTitle != null ? subTitle.hashCode() : 0) + result) * 31;
        final String description = this.description;
        result = ((description != null ? description.hashCode() : 0) + result) * 31;
        final String subDescription = this.subDescription;
        result = ((subDescription != null ? subDescription.hashCode() : 0) + result) * 31;
        final String imageUrl = this.imageUrl;
        result = ((((imageUrl != null ? imageUrl.hashCode() : 0) + result) * 31 + this.imageWidth) * 31 + this.imageHeight) * 31;
        final String seeAllDeepLink = this.seeAllDeepLink;
        result = ((seeAllDeepLink != null ? seeAllDeepLink.hashCode() : 0) + result) * 31;
        final List<CardAction> actions = this.actions;
        result = ((actions != null ? actions.hashCode() : 0) + result) * 31;
        final long scrollInterval = this.scrollInterval;
        // The long interval is folded into an int by XOR-ing its high and low 32 bits. For
        // example, 5000 has a zero high word and contributes 5000 before the two resized sizes are
        // mixed in.
        result = (((result + (int) (scrollInterval ^ scrollInterval >>> 32)) * 31 + this.resizedImageWidth) * 31 + this.resizedImageHeight) * 31;
        final String imageInfo = this.imageInfo;
        result = ((imageInfo != null ? imageInfo.hashCode() : 0) + result) * 31;
        final String imageIconUrl = this.imageIconUrl;
        // The last factor stands for the tag, which is always null.
        return (result + (imageIconUrl != null ? imageIconUrl.hashCode() : 0)) * 31;
    }

    @Override
    public final boolean equals(final Object o) {
        // An identical reference returns true at once. Otherwise fields are compared in
        // declaration order, and the first difference returns false.
        if (this != o) {
            if (!(o instanceof ContentSection)) {
                return false;
            }
            final ContentSection contentSection = (ContentSection) o;
            if (!Intrinsics.areEqual(this.title, contentSection.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.subTitle, contentSection.subTitle)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, contentSection.description)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.subDescription, contentSection.subDescription)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.imageUrl, contentSection.imageUrl)) {
                return false;
            }
            if (this.imageWidth != contentSection.imageWidth) {
                return false;
            }
            if (this.imageHeight != contentSection.imageHeight) {
                return false;
            }
            if (!Intrinsics.areEqual(this.seeAllDeepLink, contentSection.seeAllDeepLink)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.actions, contentSection.actions)) {
                return false;
            }
            if (this.scrollInterval != contentSection.scrollInterval) {
                return false;
            }
            if (this.resizedImageWidth != contentSection.resizedImageWidth) {
                return false;
            }
            if (this.resizedImageHeight != contentSection.resizedImageHeight) {
                return false;
            }
            if (!Intrinsics.areEqual(this.imageInfo, contentSection.imageInfo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.imageIconUrl, contentSection.imageIconUrl)) {
                return false;
            }
            // Stands for the tag. It compares null with null and so never returns false.
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
        }
        return true;
    }

    public ContentSection() {
        // 32767 is 0x7FFF, whose low 14 bits cover every argument bit (0x1 to 0x2000). The result
        // has all Strings "", all numbers 0 and an empty action list.
        this(null, null, null, null, null, 0, 0, null, null, 0L, 0, 0, null, null, 32767);
    }
}
