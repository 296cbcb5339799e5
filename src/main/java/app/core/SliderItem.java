/*
 * One entry in the review screen's slider. It holds a text id, title and icon resource ints,
 * several colors, an optional Integer label and an icon background drawable. titleColor,
 * secondaryTextColor, labelBackgroundColor and themeBGColor are public and mutable. equals and
 * hashCode cover all ten fields, so changing a color changes both.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class SliderItem {
    private final String id;
    /**
     * Nullable; bit 32 of the defaults mask forces it to null.
     */
    public final Integer label;
    /**
     * Set only by the constructor in this class; readable through getLabelTextColor.
     */
    private int labelTextColor;
    public final int title;
    public int titleColor;
    public int secondaryTextColor;
    public final int icon;
    public int labelBackgroundColor;
    public final int iconBackgroundDrawable;
    public int themeBGColor;

    public final int getLabelTextColor() {
        return labelTextColor;
    }

    /**
     * Only id is null-checked; a null label is allowed.
     */
    private SliderItem(String id2, int title2, int titleColor2, int secondaryTextColor2, int icon2, Integer label2, int labelTextColor2, int labelBackgroundColor2, int iconBackgroundDrawable2, int themeBGColor2) {
        Intrinsics.checkParameterIsNotNull(id2, "id");
        this.id = id2;
        this.title = title2;
        this.titleColor = titleColor2;
        this.secondaryTextColor = secondaryTextColor2;
        this.icon = icon2;
        this.label = label2;
        this.labelTextColor = labelTextColor2;
        this.labelBackgroundColor = labelBackgroundColor2;
        this.iconBackgroundDrawable = iconBackgroundDrawable2;
        this.themeBGColor = themeBGColor2;
    }

    // Bits in defaultsMask select the default colors, label and icon background
    public SliderItem(String id2, int title2, int titleColor2, int secondaryTextColor2, int icon2, Integer label2, int labelTextColor2, int labelBackgroundColor2, int iconBackgroundDrawable2, int themeBGColor2, int defaultsMask) {
        // Bits 4 and 64 share the same white color resource for the title and label text. Bit 8
        // uses a fixed color resource id, and bit 256 uses the circle placeholder drawable. id,
        // title, icon and themeBGColor are always taken as given. Example: mask 36 (4|32) gives
        // the white title color and a null label, and keeps every other argument.
        this(id2, title2,
                (defaultsMask & 4) != 0 ? com.obvaria.app.initgps.R.color.asphalt_white : titleColor2,
                (defaultsMask & 8) != 0 ? 2131100140 : secondaryTextColor2,
                icon2,
                (defaultsMask & 32) != 0 ? null : label2,
                (defaultsMask & 64) != 0 ? com.obvaria.app.initgps.R.color.asphalt_white : labelTextColor2,
                (defaultsMask & 128) != 0 ? com.obvaria.asphalt.R.color.asphalt_red_50 : labelBackgroundColor2,
                (defaultsMask & 256) != 0 ? com.obvaria.app.kilatrewrite.R.drawable.go_pay_circle_placeholder : iconBackgroundDrawable2,
                themeBGColor2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SliderItem)) {
                return false;
            }
            SliderItem sliderItem = (SliderItem) obj;
            if (!(Intrinsics.areEqual(this.id, sliderItem.id) && (this.title == sliderItem.title) && (this.titleColor == sliderItem.titleColor) && (this.secondaryTextColor == sliderItem.secondaryTextColor) && (this.icon == sliderItem.icon) && Intrinsics.areEqual(this.label, sliderItem.label) && (this.labelTextColor == sliderItem.labelTextColor) && (this.labelBackgroundColor == sliderItem.labelBackgroundColor) && (this.iconBackgroundDrawable == sliderItem.iconBackgroundDrawable) && (this.themeBGColor == sliderItem.themeBGColor))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Hashes the fields in the same order as equals, multiplying by 31 at each step. A null label
     * or id counts as 0.
     */
    @Override
    public final int hashCode() {
        int i = 0;
        String id = this.id;
        int hashCode = (((((id != null ? id.hashCode() : 0) * 31 + this.title) * 31 + this.titleColor) * 31 + this.secondaryTextColor) * 31 + this.icon) * 31;
        Integer num = this.label;
        if (num != null) {
            i = num.hashCode();
        }
        return ((((hashCode + i) * 31 + this.labelTextColor) * 31 + this.labelBackgroundColor) * 31 + this.iconBackgroundDrawable) * 31 + this.themeBGColor;
    }

    /**
     * Shows every field, including the private id and labelTextColor.
     */
    @Override
    public final String toString() {
        return "SliderItem(id=" + this.id + ", title=" + this.title + ", titleColor=" + this.titleColor + ", secondaryTextColor=" + this.secondaryTextColor + ", icon=" + this.icon + ", label=" + this.label + ", labelTextColor=" + this.labelTextColor + ", labelBackgroundColor=" + this.labelBackgroundColor + ", iconBackgroundDrawable=" + this.iconBackgroundDrawable + ", themeBGColor=" + this.themeBGColor + ")";
    }
}
