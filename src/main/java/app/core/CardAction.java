/*
 * Value object describing one card: title and description texts, an image with its original and
 * resized sizes, a deep link, a rating, three badge URLs and three optional IconifiedTextViewModel
 * infos. The public constructor takes a bit mask, replaces each flagged argument with a default,
 * then delegates to the private constructor, which rejects any null String. The no-argument
 * constructor flags every argument, so it yields a card of empty strings, zero sizes and null
 * infos. equals, hashCode and toString cover the 22 constructor values in declaration order. They
 * also account for filterContent and tag, which stay null because nothing in the class assigns
 * them.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.ui.filter.FilterPresentationContract;


public final class CardAction {
    public final String title;
    public final String imageUrl;
    public final String imageIconUrl;
    public final int imageWidth;
    public final int imageHeight;
    public final String imageInfo;
    public final String subDescription;
    public final String subDescriptionIconUrl;
    public final String strikeSubDescription;
    public final String description;
    public final String deepLink;
    public final String deepLinkDescription;
    public final String rating;
    /**
     * Private, yet it still takes part in equals, hashCode and toString.
     */
    private final int maxRating;
    public final String badgeIconUrl;
    public final String topBadgeUrl;
    public final String bottomBadgeUrl;
    /**
     * resizedImageWidth and resizedImageHeight are the only non-final constructor values and are
     * included in equals and hashCode. Changing either one after the card is put in a hash-based
     * collection changes its hash.
     */
    public int resizedImageWidth;
    public int resizedImageHeight;
    public final IconifiedTextViewModel leftInfo;
    public final IconifiedTextViewModel rightInfo;
    public final IconifiedTextViewModel bottomInfo;
    /**
     * filterContent and tag are set only to null in the constructor and have no setter here.
     * toString prints filterContent under the label "payload".
     */
    private FilterPresentationContract.Content filterContent;
    private Object tag;


    /**
     * Every String argument must be non-null and is checked by Intrinsics.checkParameterIsNotNull with its parameter name; the
     * int sizes and the three info models are not checked, so the info models may be null.
     */
    private CardAction(final String title, final String imageUrl, final String imageIconUrl, final int imageWidth, final int imageHeight, final String imageInfo, final String subDescription, final String subDescriptionIconUrl, final String strikeSubDescription, final String description, final String deepLink, final String deepLinkDescription, final String rating, final int maxRating, final String badgeIconUrl, final String topBadgeUrl, final String bottomBadgeUrl, final int resizedImageWidth, final int resizedImageHeight, final IconifiedTextViewModel leftInfo, final IconifiedTextViewModel rightInfo, final IconifiedTextViewModel bottomInfo) {
        // The checks run before any field is assigned, so a single null String stops construction
        // and no partly filled card is returned.
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
        Intrinsics.checkParameterIsNotNull(imageIconUrl, "imageIconUrl");
        Intrinsics.checkParameterIsNotNull(imageInfo, "imageInfo");
        Intrinsics.checkParameterIsNotNull(subDescription, "subDescription");
        Intrinsics.checkParameterIsNotNull(subDescriptionIconUrl, "subDescriptionIconUrl");
        Intrinsics.checkParameterIsNotNull(strikeSubDescription, "strikeSubDescription");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(deepLink, "deepLink");
        Intrinsics.checkParameterIsNotNull(deepLinkDescription, "deepLinkDescription");
        Intrinsics.checkParameterIsNotNull(rating, "rating");
        Intrinsics.checkParameterIsNotNull(badgeIconUrl, "badgeIconUrl");
        Intrinsics.checkParameterIsNotNull(topBadgeUrl, "topBadgeUrl");
        Intrinsics.checkParameterIsNotNull(bottomBadgeUrl, "bottomBadgeUrl");
        this.title = title;
        this.imageUrl = imageUrl;
        this.imageIconUrl = imageIconUrl;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.imageInfo = imageInfo;
        this.subDescription = subDescription;
        this.subDescriptionIconUrl = subDescriptionIconUrl;
        this.strikeSubDescription = strikeSubDescription;
        this.description = description;
        this.deepLink = deepLink;
        this.deepLinkDescription = deepLinkDescription;
        this.rating = rating;
        this.maxRating = maxRating;
        this.badgeIconUrl = badgeIconUrl;
        this.topBadgeUrl = topBadgeUrl;
        this.bottomBadgeUrl = bottomBadgeUrl;
        this.resizedImageWidth = resizedImageWidth;
        this.resizedImageHeight = resizedImageHeight;
        this.leftInfo = leftInfo;
        this.rightInfo = rightInfo;
        this.bottomInfo = bottomInfo;
        // These two are not constructor parameters, so two cards built from the same arguments
        // compare equal.
        this.filterContent = null;
        this.tag = null;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default ("", 0 or null).
    public CardAction(final String title, final String imageUrl, final String imageIconUrl, final int imageWidth, final int imageHeight, final String imageInfo, final String subDescription, final String subDescriptionIconUrl, final String strikeSubDescription, final String description, final String deepLink, final String deepLinkDescription, final String rating, final int maxRating, final String badgeIconUrl, final String topBadgeUrl, final String bottomBadgeUrl, final int resizedImageWidth, final int resizedImageHeight, final IconifiedTextViewModel leftInfo, final IconifiedTextViewModel rightInfo, final IconifiedTextViewModel bottomInfo, final int defaultsMask) {
        // Mask bits follow parameter order: bit 0 (1) is title, bit 13 (0x2000) is maxRating and
        // bits 19 to 21 (0x80000 to 0x200000) are the three info models. For example, mask 0x1001
        // turns title and rating into "" and keeps every other argument. A null String whose bit
        // is clear still reaches the private constructor and fails its null check.
        this((defaultsMask & 1) != 0 ? "" : title, (defaultsMask & 2) != 0 ? "" : imageUrl, (defaultsMask & 4) != 0 ? "" : imageIconUrl, (defaultsMask & 8) != 0 ? 0 : imageWidth,
                (defaultsMask & 0x10) != 0 ? 0 : imageHeight, (defaultsMask & 0x20) != 0 ? "" : imageInfo, (defaultsMask & 0x40) != 0 ? "" : subDescription,
                (defaultsMask & 0x80) != 0 ? "" : subDescriptionIconUrl, (defaultsMask & 0x100) != 0 ? "" : strikeSubDescription, (defaultsMask & 0x200) != 0 ? "" : description,
                (defaultsMask & 0x400) != 0 ? "" : deepLink, (defaultsMask & 0x800) != 0 ? "" : deepLinkDescription, (defaultsMask & 0x1000) != 0 ? "" : rating,
                (defaultsMask & 0x2000) != 0 ? 0 : maxRating, (defaultsMask & 0x4000) != 0 ? "" : badgeIconUrl, (0x8000 & defaultsMask) != 0 ? "" : topBadgeUrl,
                (0x10000 & defaultsMask) != 0 ? "" : bottomBadgeUrl, (0x20000 & defaultsMask) != 0 ? 0 : resizedImageWidth, (0x40000 & defaultsMask) != 0 ? 0 : resizedImageHeight,
                (0x80000 & defaultsMask) != 0 ? null : leftInfo, (0x100000 & defaultsMask) != 0 ? null : rightInfo, (0x200000 & defaultsMask) != 0 ? null : bottomInfo);
    }

    @Override
    public final String toString() {
        // The class is labelled "Action" in the output, and filterContent appears as "payload".
        return "Action(title=" + this.title + ", imageUrl=" + this.imageUrl + ", imageIconUrl=" + this.imageIconUrl + ", imageWidth=" + this.imageWidth + ", imageHeight=" + this.imageHeight + ", imageInfo=" + this.imageInfo + ", subDescription=" + this.subDescription + ", subDescriptionIconUrl=" + this.subDescriptionIconUrl + ", strikeSubDescription=" + this.strikeSubDescription + ", description=" + this.description + ", deepLink=" + this.deepLink + ", deepLinkDescription=" + this.deepLinkDescription + ", rating=" + this.rating + ", maxRating=" + this.maxRating + ", badgeIconUrl=" + this.badgeIconUrl + ", topBadgeUrl=" + this.topBadgeUrl + ", bottomBadgeUrl=" + this.bottomBadgeUrl + ", resizedImageWidth=" + this.resizedImageWidth + ", resizedImageHeight=" + this.resizedImageHeight + ", leftInfo=" + this.leftInfo + ", rightInfo=" + this.rightInfo + ", bottomInfo=" + this.bottomInfo + ", payload=" + this.filterContent + ", tag=" + this.tag + ")";
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold over the fields in declaration order; int fields are added
        // as they are and a null reference adds 0. For example, with title "A" (hash 65) the
        // running value starts at 65 * 31 = 2015. An empty-string field adds 0 before the next
        // multiply.
        final String title = this.title;
        int result = (title != null ? title.hashCode() : 0) * 31;
        final String imageUrl = this.imageUrl;
        result = ((imageUrl != null ? imageUrl.hashCode() : 0) + result) * 31;
        final String imageIconUrl = this.imageIconUrl;
        result = ((((imageIconUrl != null ? imageIconUrl.hashCode() : 0) + result) * 31 + this.imageWidth) * 31 + this.imageHeight) * 31;
        final String imageInfo = this.imageInfo;
        result = ((imageInfo != null ? imageInfo.hashCode() : 0) + result) * 31;
        final String subDescription = this.subDescription;
        result = ((subDescription != null ? subDescription.hashCode() : 0) + result) * 31;
        final String subDescriptionIconUrl = this.subDescriptionIconUrl;
        result = ((subDescriptionIconUrl != null ? subDescriptionIconUrl.hashCode() : 0) + result) * 31;
        final String strikeSubDescription = this.strikeSubDescription;
        result = ((strikeSubDescription != null ? strikeSubDescription.hashCode() : 0) + result) * 31;
        final String description = this.description;
        result = ((description != null ? description.hashCode() : 0) + result) * 31;
        final String deepLink = this.deepLink;
        result = ((deepLink != null ? deepLink.hashCode() : 0) + result) * 31;
        final String deepLinkDescription = this.deepLinkDescription;
        result = ((deepLinkDescription != null ? deepLinkDescription.hashCode() : 0) + result) * 31;
        final String rating = this.rating;
        result = (((rating != null ? rating.hashCode() : 0) + result) * 31 + this.maxRating) * 31;
        final String badgeIconUrl = this.badgeIconUrl;
        result = ((badgeIconUrl != null ? badgeIconUrl.hashCode() : 0) + result) * 31;
        final String topBadgeUrl = this.topBadgeUrl;
        result = ((topBadgeUrl != null ? topBadgeUrl.hashCode() : 0) + result) * 31;
        final String bottomBadgeUrl = this.bottomBadgeUrl;
        result = ((((bottomBadgeUrl != null ? bottomBadgeUrl.hashCode() : 0) + result) * 31 + this.resizedImageWidth) * 31 + this.resizedImageHeight) * 31;
        final IconifiedTextViewModel leftInfo = this.leftInfo;
        result = ((leftInfo != null ? leftInfo.hashCode() : 0) + result) * 31;
        final IconifiedTextViewModel rightInfo = this.rightInfo;
        result = ((rightInfo != null ? rightInfo.hashCode() : 0) + result) * 31;
        final IconifiedTextViewModel bottomInfo = this.bottomInfo;
        // The last two factors stand for payload and tag, which are always null.
        return (result + (bottomInfo != null ? bottomInfo.hashCode() : 0)) * 31 * 31;
    }

    @Override
    public final boolean equals(final Object o) {
        // A card is equal to itself at once. Otherwise every field is compared in declaration
        // order, and the first mismatch returns false. Intrinsics.areEqual counts two nulls as
        // equal and otherwise uses equals.
        if (this != o) {
            if (!(o instanceof CardAction)) {
                return false;
            }
            final CardAction action = (CardAction) o;
            if (!Intrinsics.areEqual(this.title, action.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.imageUrl, action.imageUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.imageIconUrl, action.imageIconUrl)) {
                return false;
            }
            if (this.imageWidth != action.imageWidth) {
                return false;
            }
            if (this.imageHeight != action.imageHeight) {
                return false;
            }
            if (!Intrinsics.areEqual(this.imageInfo, action.imageInfo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.subDescription, action.subDescription)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.subDescriptionIconUrl, action.subDescriptionIconUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.strikeSubDescription, action.strikeSubDescription)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, action.description)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.deepLink, action.deepLink)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.deepLinkDescription, action.deepLinkDescription)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.rating, action.rating)) {
                return false;
            }
            if (this.maxRating != action.maxRating) {
                return false;
            }
            if (!Intrinsics.areEqual(this.badgeIconUrl, action.badgeIconUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.topBadgeUrl, action.topBadgeUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.bottomBadgeUrl, action.bottomBadgeUrl)) {
                return false;
            }
            if (this.resizedImageWidth != action.resizedImageWidth) {
                return false;
            }
            if (this.resizedImageHeight != action.resizedImageHeight) {
                return false;
            }
            if (!Intrinsics.areEqual(this.leftInfo, action.leftInfo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.rightInfo, action.rightInfo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.bottomInfo, action.bottomInfo)) {
                return false;
            }
            // These two checks stand for filterContent and tag. They compare null with null, so
            // they never return false.
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
        }
        return true;
    }

    public CardAction() {
        // 16777215 is 0xFFFFFF, whose low 22 bits cover every argument bit (0x1 to 0x200000).
        // Every null String therefore becomes "", every int 0 and every info model null, so the
        // null checks pass.
        this(null, null, null, 0, 0, null, null, null, null, null, null, null, null, 0, null, null, null, 0, 0, null,
                null, null, 16777215);
    }
}
