/*
 * Holds the text styling for one payment details entry: color and font resources, all-caps and
 * bold flags, two nullable overrides and a style value. It also carries these through an Android
 * Parcel. The Parcel constructor reads the seven values in exactly the order writeToParcel writes
 * them, so the two must always change together. CREATOR rebuilds instances through that
 * constructor.
 */
package com.obvaria.gopay.transactionstatus.customviews.paymentDetails;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;


public class PaymentDetailsDataItemTextStyle implements Parcelable {

    /**
     * Android finds this static CREATOR field to rebuild instances of this class from a Parcel;
     * the byte argument only reaches the public constructor.
     */
    public static final TextStyleCreator CREATOR = new TextStyleCreator((byte) 0);
    public final boolean isBold;
    public final Integer nullableColor;
    public final Integer nullableFont;
    public final boolean textAllCaps;
    public final int textColor;
    public final int textFont;
    public final int textStyle;

    public PaymentDetailsDataItemTextStyle(int textColor, int textFont, boolean textAllCaps, Integer nullableColor, Integer nullableFont, boolean isBold, int textStyle) {
        this.textColor = textColor;
        this.textFont = textFont;
        this.textAllCaps = textAllCaps;
        this.nullableColor = nullableColor;
        this.nullableFont = nullableFont;
        this.isBold = isBold;
        this.textStyle = textStyle;
    }

    public PaymentDetailsDataItemTextStyle(Parcel parcel) {
        // Java evaluates arguments left to right, so the reads follow write order: int, int, flag
        // byte, two nullable values, flag byte, int. requireParcel runs first, so a null parcel
        // fails before any read.
        this(requireParcel(parcel).readInt(), parcel.readInt(), parcel.readByte() != 0, readNullableInt(parcel), readNullableInt(parcel), parcel.readByte() != 0, parcel.readInt());
    }

    private static final Parcel requireParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return parcel;
    }

    // Reads a value that may be null; anything other than an Integer is treated as null
    private static final Integer readNullableInt(Parcel parcel) {
        // Pairs with the writeValue calls in writeToParcel, which can carry null where writeInt
        // cannot.
        Object readValue = parcel.readValue(Integer.TYPE.getClassLoader());
        if (readValue instanceof Integer) {
            return (Integer) readValue;
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.textColor);
        parcel.writeInt(this.textFont);
        parcel.writeByte(this.textAllCaps ? (byte) 1 : 0);
        parcel.writeValue(this.nullableColor);
        parcel.writeValue(this.nullableFont);
        // Writes 1 when isBold is true and 0 otherwise, the same encoding textAllCaps uses and the
        // constructor reads back with != 0.
        parcel.writeByte(this.isBold ^ true ? (byte) 0 : (byte) 1);
        parcel.writeInt(this.textStyle);
    }

    @SuppressLint({"ParcelCreator"})
    public static final class TextStyleCreator implements Parcelable.Creator {
        private TextStyleCreator() {
        }

        public TextStyleCreator(byte b) {
            this();
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PaymentDetailsDataItemTextStyle(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new PaymentDetailsDataItemTextStyle[i];
        }
    }
}
