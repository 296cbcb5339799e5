/*
 * Parcelable model for a line of text with one styled range: the description, the start and end of
 * the range, and the style for that range. Callers or subclasses supply the range; the one-string
 * constructor gives an empty range at the end of the text with an all-default style. The Parcel
 * form holds the text, the two bounds and the nested style, written and read in that order.
 */
package com.obvaria.gopay.transactionstatus.customviews.paymentDetails;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public class GoPaySpannableItemDataModel implements Parcelable {
    public static final ParcelCreator CREATOR = new ParcelCreator();
    public final String description;
    public final int spanStart;
    public final int spanEnd;
    public final GoPaySpannableTextStyle titleTextStyle;

    public GoPaySpannableItemDataModel(final String description, final int spanStart, final int spanEnd, final GoPaySpannableTextStyle titleTextStyle) {
        Intrinsics.checkNotNullParameter(description,"description");
        Intrinsics.checkNotNullParameter(titleTextStyle,"titleTextStyle");
        this.description = description;
        this.spanStart = spanStart;
        this.spanEnd = spanEnd;
        this.titleTextStyle = titleTextStyle;
    }

    public GoPaySpannableItemDataModel(final String s) {
        // For example "Paid" gives start and end 4, an empty range. Mask 127 sets all five default
        // bits, so every zero passed here is replaced.
        this(s, s.length(), s.length(), new GoPaySpannableTextStyle(0, 0, 0, 0, 0, 127));
    }

    public GoPaySpannableItemDataModel(final Parcel parcel) {
        // The style is rebuilt from its recorded class, loaded through this class loader. A null
        // style in the parcel fails the titleTextStyle check.
        this(parcel.readString(), parcel.readInt(), parcel.readInt(), (GoPaySpannableTextStyle) parcel.readParcelable(GoPaySpannableTextStyle.class.getClassLoader()));
        Intrinsics.checkNotNullParameter(parcel,"parcel");
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        Intrinsics.checkNotNullParameter(parcel,"parcel");
        parcel.writeString(this.description);
        parcel.writeInt(this.spanStart);
        parcel.writeInt(this.spanEnd);
        // writeParcelable records the style's class name before its data, which is why the read
        // side needs a class loader.
        parcel.writeParcelable(this.titleTextStyle, n);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressLint({ "ParcelCreator" })
    public static final class ParcelCreator implements Parcelable.Creator {
        // Private, so CREATOR is the only instance.
        private ParcelCreator() {}

        @Override
        public final Object createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel,"parcel");
            return new GoPaySpannableItemDataModel(parcel);
        }

        @Override
        public final Object[] newArray(final int n) {
            return new GoPaySpannableItemDataModel[n];
        }
    }
}
