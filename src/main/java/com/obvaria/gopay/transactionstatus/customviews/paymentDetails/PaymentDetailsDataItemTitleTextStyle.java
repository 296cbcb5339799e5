/*
 * Provides the default title styling for a payment details entry: a color, a font, an all-caps
 * flag and a style value, with resource defaults picked by a bit mask. It passes these values up
 * to the parent text style, with no nullable overrides and bold off, so the parent's public fields
 * mirror them. It parcels only its own four values and has its own CREATOR, so a Parcel written by
 * this class must be read back through this class and not the parent. Equality and hashing use the
 * same four values.
 */
package com.obvaria.gopay.transactionstatus.customviews.paymentDetails;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvaria.asphalt.R;


public final class PaymentDetailsDataItemTitleTextStyle extends PaymentDetailsDataItemTextStyle implements Parcelable {
    public static final TitleTextStyleCreator CREATOR = new TitleTextStyleCreator((byte) 0);
    private final int textStyle;
    private final boolean titleTextAllCaps;
    private final int titleTextColor;
    private final int titleTextFont;

    private PaymentDetailsDataItemTitleTextStyle(int titleTextColor, int titleTextFont, boolean titleTextAllCaps, int textStyle) {
        // The parent gets the same color, font, caps and style; both nullable overrides are null
        // and bold is false.
        super(titleTextColor, titleTextFont, titleTextAllCaps, (Integer) null, (Integer) null, false, textStyle);
        this.titleTextColor = titleTextColor;
        this.titleTextFont = titleTextFont;
        this.titleTextAllCaps = titleTextAllCaps;
        this.textStyle = textStyle;
    }

    // Bits 1 and 2 of the mask select the default color and font; all caps and text style are always off
    public PaymentDetailsDataItemTitleTextStyle(int titleTextColor, int titleTextFont, int mask) {
        // For example, mask 2 keeps the given color but swaps in the default font, and mask 3
        // replaces both.
        this((mask & 1) != 0 ? R.color.asphalt_cod_gray : titleTextColor, (mask & 2) != 0 ? R.font.asphalt_roboto_regular : titleTextFont, false, 0);
    }

    public PaymentDetailsDataItemTitleTextStyle(Parcel parcel) {
        // Reads int, int, flag byte, int, matching the four writes in writeToParcel.
        this(requireParcel(parcel).readInt(), parcel.readInt(), parcel.readByte() != 0, parcel.readInt());
    }

    private static final Parcel requireParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return parcel;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Only four values go into the parcel. The parent's nullable fields and bold flag are left
        // out, and on reading the private constructor sets them again to null and false.
        parcel.writeInt(this.titleTextColor);
        parcel.writeInt(this.titleTextFont);
        parcel.writeByte(this.titleTextAllCaps ? (byte) 1 : 0);
        parcel.writeInt(this.textStyle);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public PaymentDetailsDataItemTitleTextStyle() {
        // Mask 15 has bits 1 and 2 set, so the zero arguments are ignored and both resource
        // defaults apply.
        this(0, 0, 15);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PaymentDetailsDataItemTitleTextStyle) {
            PaymentDetailsDataItemTitleTextStyle paymentDetailsDataItemTitleTextStyle = (PaymentDetailsDataItemTitleTextStyle) obj;
            // Only this class's four fields are compared; the parent's fields are derived from
            // them in the constructor.
            if ((this.titleTextColor == paymentDetailsDataItemTitleTextStyle.titleTextColor) && (this.titleTextFont == paymentDetailsDataItemTitleTextStyle.titleTextFont) && (this.titleTextAllCaps == paymentDetailsDataItemTitleTextStyle.titleTextAllCaps) && (this.textStyle == paymentDetailsDataItemTitleTextStyle.textStyle)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply by 31 and add chain. For example, color 1, font 2, caps true and
        // style 0 give ((1*31+2)*31+1)*31+0 = 31744.
        int id = ((this.titleTextColor * 31) + this.titleTextFont) * 31;
        boolean titleTextAllCaps = this.titleTextAllCaps;
        return ((id + (titleTextAllCaps ? 1 : 0)) * 31) + this.textStyle;
    }

    @Override
    public final String toString() {
        return "PaymentDetailsDataItemTitleTextStyle(titleTextColor=" + this.titleTextColor + ", titleTextFont=" + this.titleTextFont + ", titleTextAllCaps=" + this.titleTextAllCaps + ", textStyle=" + this.textStyle + ")";
    }

    public static final class TitleTextStyleCreator implements Parcelable.Creator {
        private TitleTextStyleCreator() {
        }

        public TitleTextStyleCreator(byte b) {
            this();
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PaymentDetailsDataItemTitleTextStyle(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new PaymentDetailsDataItemTitleTextStyle[i];
        }
    }
}
