/*
 * Immutable bundle of one theme's look: an id, an animation name, color and drawable resource ids,
 * and an emoji string. A caller uses the public constructor with a bit mask to take defaults for
 * any field but the id. The equals, hashCode and toString methods all cover the same twelve fields
 * in the constructor's parameter order, so two themes with identical values compare equal and hash
 * alike.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeData {
    public final String themeAnimation;
    /**
     * Primitive int, so unlike the other resource fields it can never be null and has no null case
     * in equals or hashCode.
     */
    final int themeArrowDrawable;
    final Integer themeEmoji;
    final String themeEmojiUnicode;
    public final Integer themeEndColor;
    public final String themeId;
    final Integer themeNotesIconBg;
    final Integer themeNotesTextBg;
    private final Integer themePayIcon;
    public final Integer themeStartColor;
    final Integer themeTextColor;
    final Integer themeVerifiedIcon;

    /**
     * Does the plain assignments; the public constructor resolves mask defaults and delegates
     * here.
     */
    private ThemeData(String id, String themeAnimation, Integer themeStartColor, Integer themeEndColor, Integer themeTextColor, Integer themeEmoji, Integer themeVerifiedIcon, Integer themePayIcon, Integer themeNotesIconBg, Integer themeNotesTextBg, int themeArrowDrawable, String themeEmojiUnicode) {
        // Only the id is null-checked; every other reference argument may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        this.themeId = id;
        this.themeAnimation = themeAnimation;
        this.themeStartColor = themeStartColor;
        this.themeEndColor = themeEndColor;
        this.themeTextColor = themeTextColor;
        this.themeEmoji = themeEmoji;
        this.themeVerifiedIcon = themeVerifiedIcon;
        this.themePayIcon = themePayIcon;
        this.themeNotesIconBg = themeNotesIconBg;
        this.themeNotesTextBg = themeNotesTextBg;
        this.themeArrowDrawable = themeArrowDrawable;
        this.themeEmojiUnicode = themeEmojiUnicode;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public ThemeData(String id, String themeAnimation, Integer themeStartColor, Integer themeEndColor, Integer themeTextColor, Integer themeEmoji, Integer themeVerifiedIcon, Integer themePayIcon, Integer themeNotesIconBg, Integer themeNotesTextBg, int themeArrowDrawable, String themeEmojiUnicode, int defaultsMask) {
        // Bit 1 is never tested, so the id is always taken as passed. For example, a mask of 0x6
        // sets bits 2 and 4: themeAnimation becomes an empty string and themeStartColor becomes
        // asphalt_white, while themeEndColor and the rest keep the caller's values. A mask of 0
        // uses every argument as given.
        this(id,
                (defaultsMask & 2) != 0 ? "" : themeAnimation,
                (defaultsMask & 4) != 0 ? Integer.valueOf(com.obvaria.app.initgps.R.color.asphalt_white) : themeStartColor,
                (defaultsMask & 8) != 0 ? Integer.valueOf(com.obvaria.app.initgps.R.color.asphalt_white) : themeEndColor,
                (defaultsMask & 0x10) != 0 ? Integer.valueOf(com.obvaria.app.initgps.R.color.asphalt_white) : themeTextColor,
                (defaultsMask & 0x20) != 0 ? Integer.valueOf(2131232029) : themeEmoji,
                (defaultsMask & 0x40) != 0 ? Integer.valueOf(com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_verified_blue) : themeVerifiedIcon,
                (defaultsMask & 0x80) != 0 ? Integer.valueOf(2131232030) : themePayIcon,
                (defaultsMask & 0x100) != 0 ? Integer.valueOf(com.obvaria.app.kilatrewrite.R.drawable.go_pay_partially_visible_black_drawable_with_rounded_corner_right_edge_straight) : themeNotesIconBg,
                (defaultsMask & 0x200) != 0 ? Integer.valueOf(com.obvaria.app.kilatrewrite.R.drawable.go_pay_partially_visible_black_drawable_with_rounded_corner) : themeNotesTextBg,
                (defaultsMask & 0x400) != 0 ? 2131232406 : themeArrowDrawable,
                (defaultsMask & 0x800) != 0 ? "" : themeEmojiUnicode);
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once without comparing fields.
        if (this != other) {
            if (!(other instanceof ThemeData)) {
                return false;
            }
            ThemeData themeData = (ThemeData) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
            // field matches only another null.
            if (!Intrinsics.areEqual(this.themeId, themeData.themeId) || !Intrinsics.areEqual(this.themeAnimation, themeData.themeAnimation) || !Intrinsics.areEqual(this.themeStartColor, themeData.themeStartColor) || !Intrinsics.areEqual(this.themeEndColor, themeData.themeEndColor) || !Intrinsics.areEqual(this.themeTextColor, themeData.themeTextColor) || !Intrinsics.areEqual(this.themeEmoji, themeData.themeEmoji) || !Intrinsics.areEqual(this.themeVerifiedIcon, themeData.themeVerifiedIcon) || !Intrinsics.areEqual(this.themePayIcon, themeData.themePayIcon) || !Intrinsics.areEqual(this.themeNotesIconBg, themeData.themeNotesIconBg) || !Intrinsics.areEqual(this.themeNotesTextBg, themeData.themeNotesTextBg) || !(this.themeArrowDrawable == themeData.themeArrowDrawable) || !Intrinsics.areEqual(this.themeEmojiUnicode, themeData.themeEmojiUnicode)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash, with null counted as 0, and multiplies by 31, so
        // swapping values between two fields usually changes the result.
        int result = (this.themeId != null ? this.themeId.hashCode() : 0) * 31;
        result = ((this.themeAnimation != null ? this.themeAnimation.hashCode() : 0) + result) * 31;
        result = ((this.themeStartColor != null ? this.themeStartColor.hashCode() : 0) + result) * 31;
        result = ((this.themeEndColor != null ? this.themeEndColor.hashCode() : 0) + result) * 31;
        result = ((this.themeTextColor != null ? this.themeTextColor.hashCode() : 0) + result) * 31;
        result = ((this.themeEmoji != null ? this.themeEmoji.hashCode() : 0) + result) * 31;
        result = ((this.themeVerifiedIcon != null ? this.themeVerifiedIcon.hashCode() : 0) + result) * 31;
        result = ((this.themePayIcon != null ? this.themePayIcon.hashCode() : 0) + result) * 31;
        result = ((this.themeNotesIconBg != null ? this.themeNotesIconBg.hashCode() : 0) + result) * 31;
        // The int arrow drawable id is added directly as its own hash before the final multiply.
        result = (((this.themeNotesTextBg != null ? this.themeNotesTextBg.hashCode() : 0) + result) * 31 + this.themeArrowDrawable) * 31;
        // The last field is added without a trailing multiply.
        return result + (this.themeEmojiUnicode != null ? this.themeEmojiUnicode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The id is labelled id= rather than themeId=.
        return "ThemeData(id=" + this.themeId + ", themeAnimation=" + this.themeAnimation + ", themeStartColor=" + this.themeStartColor + ", themeEndColor=" + this.themeEndColor + ", themeTextColor=" + this.themeTextColor + ", themeEmoji=" + this.themeEmoji + ", themeVerifiedIcon=" + this.themeVerifiedIcon + ", themePayIcon=" + this.themePayIcon + ", themeNotesIconBg=" + this.themeNotesIconBg + ", themeNotesTextBg=" + this.themeNotesTextBg + ", themeArrowDrawable=" + this.themeArrowDrawable + ", themeEmojiUnicode=" + this.themeEmojiUnicode + ")";
    }
}
