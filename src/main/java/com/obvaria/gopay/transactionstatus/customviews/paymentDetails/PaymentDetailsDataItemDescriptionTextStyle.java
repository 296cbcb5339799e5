/*
 * Style for the description text of a payment-details line: color, font, copyable and all-caps
 * flags, optional left and right drawable ids, and a text style, all also passed to the parent
 * style. The mask constructor fills defaults bit by bit and fixes copyable, all-caps and the right
 * drawable at false, false and null. The parcel form holds only this class's seven values in a
 * fixed order, with the two drawables written as tagged values so null survives the trip. Equality
 * and hash use all seven values, and two null drawables count as equal.
 */
package com.obvaria.gopay.transactionstatus.customviews.paymentDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvaria.asphalt.R;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentDetailsDataItemDescriptionTextStyle extends PaymentDetailsDataItemTextStyle implements Parcelable {
    public static final ParcelCreator CREATOR = new ParcelCreator();
    private final int descriptionTextColor;
    private final int descriptionTextFont;
    /**
     * Nullable; set to null by mask bit 0x10.
     */
    private final Integer descriptionImageDrawable;
    /**
     * Always null when built through the mask constructor; only a parcel can bring a value.
     */
    private final Integer descriptionTextRightImageDrawable;
    private final int textStyle;

    private final boolean descriptionTextCopyable;
    private final boolean descriptionTextAllCaps;

    // Each set bit of n5 replaces the matching argument with its default; the copyable flag is always false.
    public PaymentDetailsDataItemDescriptionTextStyle(final int n, final int n2, final boolean b, final Integer n3, final int n4, final int n5) {
        // Bits map as follows: 0x1 color, 0x2 font, 0x10 left drawable (default null), 0x40 text
        // style (default 1); other bits change nothing. Mask 0x13 keeps only the caller's text
        // style; 127 sets all four defaults.
        this((n5 & 0x1) != 0x0 ? R.color.asphalt_cod_gray : n, (n5 & 0x2) != 0x0 ? R.font.asphalt_roboto_medium : n2, false, false, (n5 & 0x10) != 0x0 ? null : n3, (Integer)null, (n5 & 0x40) != 0x0 ? 1 : n4);
    }

    private PaymentDetailsDataItemDescriptionTextStyle(final int descriptionTextColor, final int descriptionTextFont, final boolean descriptionTextCopyable, final boolean descriptionTextAllCaps, final Integer descriptionImageDrawable, final Integer descriptionTextRightImageDrawable, final int textStyle) {
        super(descriptionTextColor, descriptionTextFont, descriptionTextAllCaps, descriptionImageDrawable, descriptionTextRightImageDrawable, descriptionTextCopyable, textStyle);
        this.descriptionTextColor = descriptionTextColor;
        this.descriptionTextFont = descriptionTextFont;
        this.descriptionTextCopyable = descriptionTextCopyable;
        this.descriptionTextAllCaps = descriptionTextAllCaps;
        this.descriptionImageDrawable = descriptionImageDrawable;
        this.descriptionTextRightImageDrawable = descriptionTextRightImageDrawable;
        this.textStyle = textStyle;
    }

    public PaymentDetailsDataItemDescriptionTextStyle(final Parcel parcel) {
        // Arguments are read left to right: color, font, then booleans as one byte each (any
        // nonzero byte reads as true). readValue keeps a null drawable distinct from an id; a value
        // that comes back as anything but an Integer becomes null rather than failing the cast.
        // textStyle is written last, so it is read after both nullable values.
        this(parcel.readInt(), parcel.readInt(), parcel.readByte() != 0x0, parcel.readByte() != 0x0, asInteger(parcel.readValue(Integer.TYPE.getClassLoader())), asInteger(parcel.readValue(Integer.TYPE.getClassLoader())), parcel.readInt());
        Intrinsics.checkNotNullParameter(parcel,"parcel");
    }

    /**
     * Returns the value only when it is an Integer; null and any other type give null.
     */
    private static Integer asInteger(final Object value) {
        return (Integer)(value instanceof Integer ? value : null);
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        Intrinsics.checkNotNullParameter(parcel,"parcel");
        // There is no super call here, so unlike the spannable style the parcel holds only this
        // class's fields. This order must stay in step with the reading constructor.
        parcel.writeInt(this.descriptionTextColor);
        parcel.writeInt(this.descriptionTextFont);
        parcel.writeByte((byte)(this.descriptionTextCopyable ? 1 : 0));
        parcel.writeByte((byte)(this.descriptionTextAllCaps ? 1 : 0));
        // writeValue puts a type tag before each value, so a null drawable reads back as null
        // rather than as an id.
        parcel.writeValue(this.descriptionImageDrawable);
        parcel.writeValue(this.descriptionTextRightImageDrawable);
        parcel.writeInt(this.textStyle);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public PaymentDetailsDataItemDescriptionTextStyle() {
        // All defaults: cod-gray color, roboto-medium font, no drawables, text style 1, both flags
        // false.
        this(0, 0, false, null, 0, 127);
    }

    @Override
    public final boolean equals(final Object tmp) {
        if (this != tmp) {
            if (!(tmp instanceof PaymentDetailsDataItemDescriptionTextStyle)) {
                return false;
            }

            final PaymentDetailsDataItemDescriptionTextStyle descriptionTextStyle = (PaymentDetailsDataItemDescriptionTextStyle)tmp;
            // Drawable ids are compared null-aware, so two null drawables match.
            if (this.descriptionTextColor != descriptionTextStyle.descriptionTextColor || this.descriptionTextFont != descriptionTextStyle.descriptionTextFont || this.descriptionTextCopyable != descriptionTextStyle.descriptionTextCopyable || this.descriptionTextAllCaps != descriptionTextStyle.descriptionTextAllCaps || !Intrinsics.areEqual(this.descriptionImageDrawable, descriptionTextStyle.descriptionImageDrawable) || !Intrinsics.areEqual(this.descriptionTextRightImageDrawable, descriptionTextStyle.descriptionTextRightImageDrawable) || this.textStyle != descriptionTextStyle.textStyle) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int n = (this.descriptionTextColor * 31 + this.descriptionTextFont) * 31;
        final int n2 = ((this.descriptionTextCopyable ? 1 : 0) + n) * 31;
        final int n3 = (n2 + (this.descriptionTextAllCaps ? 1 : 0)) * 31;
        final Integer descriptionImageDrawable = this.descriptionImageDrawable;
        final int n4 = ((descriptionImageDrawable != null ? descriptionImageDrawable.hashCode() : 0) + n3) * 31;
        final Integer descriptionTextRightImageDrawable = this.descriptionTextRightImageDrawable;
        // Multiplier 31 chain; booleans add 1 or 0, and null drawables add 0.
        return (n4 + (descriptionTextRightImageDrawable != null ? descriptionTextRightImageDrawable.hashCode() : 0)) * 31 + this.textStyle;
    }

    @Override
    public final String toString() {
        return new StringBuilder("PaymentDetailsDataItemDescriptionTextStyle(descriptionTextColor=").append(this.descriptionTextColor).append(", descriptionTextFont=").append(this.descriptionTextFont).append(", descriptionTextCopyable=").append(this.descriptionTextCopyable).append(", descriptionTextAllCaps=").append(this.descriptionTextAllCaps).append(", descriptionImageDrawable=").append(this.descriptionImageDrawable).append(", descriptionTextRightImageDrawable=").append(this.descriptionTextRightImageDrawable).append(", textStyle=").append(this.textStyle).append(")").toString();
    }

    /**
     * The private constructor leaves CREATOR as the only instance.
     */
    public static final class ParcelCreator implements Parcelable.Creator {
        private ParcelCreator() {
        }

        @Override
        public final Object createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel,"parcel");
            return new PaymentDetailsDataItemDescriptionTextStyle(parcel);
        }

        @Override
        public final Object[] newArray(final int n) {
            return new PaymentDetailsDataItemDescriptionTextStyle[n];
        }
    }
}
