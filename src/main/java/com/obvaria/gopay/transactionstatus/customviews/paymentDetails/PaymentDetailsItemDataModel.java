/*
 * Holds one row of the payment details list: title and description text, a text style for each, a
 * highlight flag and a divider flag. Both strings and both styles must be non-null; the
 * constructor and the Parcel readers enforce this. The mask constructor can put in a default title
 * style and a default description style in place of the ones passed. Parceling writes strings,
 * styles and flags in one fixed order that the Parcel constructor reads back unchanged.
 */
package com.obvaria.gopay.transactionstatus.customviews.paymentDetails;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;


public final class PaymentDetailsItemDataModel implements Parcelable {
    public static final ItemDataModelCreator CREATOR = new ItemDataModelCreator((byte) 0);
    public final String title;
    public final String description;
    public final PaymentDetailsDataItemTextStyle titleTextStyle;
    public final PaymentDetailsDataItemTextStyle descriptionTextStyle;
    public final boolean highlighted;
    public final boolean showDivider;

    private PaymentDetailsItemDataModel(String title, String description, PaymentDetailsDataItemTextStyle paymentDetailsDataItemTextStyle, PaymentDetailsDataItemTextStyle paymentDetailsDataItemTextStyle2, boolean highlighted, boolean showDivider) {
        // Kotlin's null checks throw at once, so a missing title, description or style fails here
        // rather than later at display time.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(paymentDetailsDataItemTextStyle, "titleTextStyle");
        Intrinsics.checkNotNullParameter(paymentDetailsDataItemTextStyle2, "descriptionTextStyle");
        this.title = title;
        this.description = description;
        this.titleTextStyle = paymentDetailsDataItemTextStyle;
        this.descriptionTextStyle = paymentDetailsDataItemTextStyle2;
        this.highlighted = highlighted;
        this.showDivider = showDivider;
    }

    // Bits 4, 8 and 16 of the mask select default styles and flag; the divider is always off
    public PaymentDetailsItemDataModel(String title, String description, PaymentDetailsDataItemTextStyle paymentDetailsDataItemTextStyle, PaymentDetailsDataItemTextStyle paymentDetailsDataItemTextStyle2, boolean highlighted, int i) {
        // Bits 1 and 2 are not read. For example, with i = 4 the given title style is replaced by
        // a title style built with mask 15, which resolves to that class's default color and font.
        this(title, description, (i & 4) != 0 ? new PaymentDetailsDataItemTitleTextStyle(0, 0, 15) : paymentDetailsDataItemTextStyle, (i & 8) != 0 ? new PaymentDetailsDataItemDescriptionTextStyle(0, 0, false, (Integer) null, 0, 127) : paymentDetailsDataItemTextStyle2, (i & 16) != 0 ? false : highlighted, false);
    }

    public PaymentDetailsItemDataModel(Parcel parcel) {
        // Reads two strings, two styles and two flag bytes in the order writeToParcel writes them;
        // each required reader fails on a null value.
        this(readRequiredString(requireParcel(parcel)), readRequiredString(parcel), readRequiredStyle(parcel), readRequiredStyle(parcel), parcel.readByte() != 0, parcel.readByte() != 0);
    }

    private static final Parcel requireParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return parcel;
    }

    private static final String readRequiredString(Parcel parcel) {
        String readString = parcel.readString();
        // A null string in the parcel throws here instead of reaching the constructor's own check.
        Intrinsics.checkNotNullExpressionValue(readString, "parcel.readString()");
        return readString;
    }

    private static final PaymentDetailsDataItemTextStyle readRequiredStyle(Parcel parcel) {
        // Both the base style and its title subclass are found through this class loader. The
        // nested CREATOR comes from the class written into the parcel, so a title style comes back
        // as the title subclass with its four-value layout.
        Parcelable readParcelable = parcel.readParcelable(PaymentDetailsDataItemTextStyle.class.getClassLoader());
        Intrinsics.checkNotNullExpressionValue(readParcelable, "parcel.readParcelable(Pa\u2026::class.java.classLoader)");
        return (PaymentDetailsDataItemTextStyle) readParcelable;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        // writeParcelable records each style's concrete class, which the reads in
        // readRequiredStyle rely on to pick the matching CREATOR.
        parcel.writeParcelable(this.titleTextStyle, i);
        parcel.writeParcelable(this.descriptionTextStyle, i);
        parcel.writeByte(this.highlighted ? (byte) 1 : 0);
        // Writes 1 when showDivider is true and 0 otherwise; this is the last value, read by the
        // final readByte in the Parcel constructor.
        parcel.writeByte(this.showDivider ^ true ? (byte) 0 : (byte) 1);
    }

    public static final class ItemDataModelCreator implements Parcelable.Creator {
        private ItemDataModelCreator() {
        }

        public ItemDataModelCreator(byte b) {
            this();
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PaymentDetailsItemDataModel(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new PaymentDetailsItemDataModel[i];
        }
    }
}
