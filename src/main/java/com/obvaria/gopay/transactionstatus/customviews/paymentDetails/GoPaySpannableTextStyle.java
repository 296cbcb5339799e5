/*
 * Style for a spannable payment-details line: color, font and style for the span, plus description
 * color, font, all-caps flag and text style. The description part is also handed to the parent
 * style. The mask constructor picks defaults bit by bit. The parcel form writes the parent's data
 * first and then this class's seven fields; the reading constructor skips the parent's data before
 * reading them back. Equality and hash cover the seven fields of this class.
 */
package com.obvaria.gopay.transactionstatus.customviews.paymentDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvaria.asphalt.R;

import kotlin.jvm.internal.Intrinsics;

public final class GoPaySpannableTextStyle extends PaymentDetailsDataItemTextStyle {
    public static final ParcelCreator CREATOR = new ParcelCreator();
    private final int descriptionTextColor;
    private final int descriptionTextFont;
    private final boolean descriptionTextAllCaps;
    private final int textStyle;
    public final int spanTextColor;
    public final int spanTextFont;
    /**
     * Defaults to 1 when mask bit 4 is set.
     */
    public final int spanTextStyle;

    // Each set bit of n6 replaces the matching argument with its default.
    public GoPaySpannableTextStyle(final int n, final int n2, final int n3, final int n4, final int n5, final int n6) {
        // Bits map as follows: 1 span color, 2 span font, 4 span style (default 1), 8 description
        // color, 16 description font. All-caps is always false and text style 0 on this path. Mask
        // 126 keeps only the caller's span color; 127 replaces all five.
        this((n6 & 1) != 0x0 ? R.color.asphalt_cod_gray : n, (n6 & 2) != 0x0 ? com.obvaria.app.initgps.R.font.font_neosans_pro_medium : n2, (n6 & 4) != 0x0 ? 1 : n3, (n6 & 8) == 0x0 ? n4 : R.color.asphalt_cod_gray, (n6 & 0x10) != 0x0 ? R.font.asphalt_roboto_regular : n5, false, 0);
    }

    private GoPaySpannableTextStyle(final int spanTextColor, final int spanTextFont, final int spanTextStyle, final int descriptionTextColor, final int descriptionTextFont, final boolean descriptionTextAllCaps, final int textStyle) {
        // The parent gets the description values, with no drawables and copying off.
        super(descriptionTextColor, descriptionTextFont, descriptionTextAllCaps, null, null, false, textStyle);
        this.spanTextColor = spanTextColor;
        this.spanTextFont = spanTextFont;
        this.spanTextStyle = spanTextStyle;
        this.descriptionTextColor = descriptionTextColor;
        this.descriptionTextFont = descriptionTextFont;
        this.descriptionTextAllCaps = descriptionTextAllCaps;
        this.textStyle = textStyle;
    }

    public GoPaySpannableTextStyle(final Parcel parcel) {
        // super.writeToParcel writes first, so the parent's data is read past before the fields
        // this class writes, in their order.
        this(skipParentData(parcel).readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readByte() != 0, parcel.readInt());
        Intrinsics.checkNotNullParameter(parcel,"parcel");
    }

    // Reads the parent's data off the parcel; its values repeat this class's own.
    private static Parcel skipParentData(final Parcel parcel) {
        // The object built here is dropped; only the parcel's advanced read position is kept.
        new PaymentDetailsDataItemTextStyle(parcel);
        return parcel;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        Intrinsics.checkNotNullParameter(parcel,"parcel");
        // Parent data goes first, and the reading constructor relies on this order.
        super.writeToParcel(parcel, n);
        parcel.writeInt(this.spanTextColor);
        parcel.writeInt(this.spanTextFont);
        parcel.writeInt(this.spanTextStyle);
        parcel.writeInt(this.descriptionTextColor);
        parcel.writeInt(this.descriptionTextFont);
        // Booleans travel as one byte and read back as true when nonzero.
        parcel.writeByte((byte)(this.descriptionTextAllCaps ? 1 : 0));
        parcel.writeInt(this.textStyle);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public GoPaySpannableTextStyle() {
        // All defaults: the cod-gray color for span and description, span style 1, all-caps false,
        // text style 0.
        this(0, 0, 0, 0, 0, 127);
    }

    @Override
    public final boolean equals(final Object tmp) {
        if (this != tmp) {
            if (!(tmp instanceof GoPaySpannableTextStyle)) {
                return false;
            }

            final GoPaySpannableTextStyle goPaySpannableTextStyle = (GoPaySpannableTextStyle)tmp;
            // All seven fields of this class are compared.
            if (this.spanTextColor != goPaySpannableTextStyle.spanTextColor || this.spanTextFont != goPaySpannableTextStyle.spanTextFont || this.spanTextStyle != goPaySpannableTextStyle.spanTextStyle || this.descriptionTextColor != goPaySpannableTextStyle.descriptionTextColor || this.descriptionTextFont != goPaySpannableTextStyle.descriptionTextFont || this.descriptionTextAllCaps != goPaySpannableTextStyle.descriptionTextAllCaps || this.textStyle != goPaySpannableTextStyle.textStyle) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplier 31 chain; the boolean adds 1 or 0.
        final int n = ((((this.spanTextColor * 31 + this.spanTextFont) * 31 + this.spanTextStyle) * 31 + this.descriptionTextColor) * 31 + this.descriptionTextFont) * 31;
        final int allCaps = this.descriptionTextAllCaps ? 1 : 0;
        return (allCaps + n) * 31 + this.textStyle;
    }

    @Override
    public final String toString() {
        return new StringBuilder("GoPaySpannableTextStyle(spanTextColor=").append(this.spanTextColor).append(", spanTextFont=").append(this.spanTextFont).append(", spanTextStyle=").append(this.spanTextStyle).append(", descriptionTextColor=").append(this.descriptionTextColor).append(", descriptionTextFont=").append(this.descriptionTextFont).append(", descriptionTextAllCaps=").append(this.descriptionTextAllCaps).append(", textStyle=").append(this.textStyle).append(")").toString();
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        private ParcelCreator() {
        }

        @Override
        public final Object createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel,"parcel");
            return new GoPaySpannableTextStyle(parcel);
        }

        @Override
        public final Object[] newArray(final int n) {
            return new GoPaySpannableTextStyle[n];
        }
    }
}
