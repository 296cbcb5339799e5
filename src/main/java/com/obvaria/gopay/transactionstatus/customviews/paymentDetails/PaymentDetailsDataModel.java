/*
 * Describes the payment details block as a whole: an optional title, flags for showing the title
 * and the cash back section, and the cash back item itself. Instances are parceled as string, two
 * flag bytes and a nested Parcelable, and read back in that same order. The mask constructor fills
 * in defaults, and the no-argument constructor relies on it to turn both flags on with no title
 * and no cash back item.
 */
package com.obvaria.gopay.transactionstatus.customviews.paymentDetails;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvaria.gopay.transactionstatus.customviews.transactionDetails.CashBackDetailsDataItem;


public final class PaymentDetailsDataModel implements Parcelable {
    public static final DataModelCreator CREATOR = new DataModelCreator((byte) 0);
    public final CashBackDetailsDataItem cashBackItem;
    public final boolean showCashBack;
    public final boolean showTitle;
    public final String title;

    private PaymentDetailsDataModel(String title, boolean showTitle, boolean showCashBack, CashBackDetailsDataItem cashBackDetailsDataItem) {
        this.title = title;
        this.showTitle = showTitle;
        this.showCashBack = showCashBack;
        this.cashBackItem = cashBackDetailsDataItem;
    }

    // Bits of the mask select defaults: 2 and 4 turn the flags on, 8 drops the cash back item; the title is always null
    public PaymentDetailsDataModel(boolean showTitle, boolean showCashBack, CashBackDetailsDataItem cashBackDetailsDataItem, int mask) {
        // For example, mask 6 forces both flags to true and keeps the given cash back item, while
        // mask 8 alone keeps both flags as passed but drops the item.
        this(null, (mask & 2) != 0 ? true : showTitle, (mask & 4) != 0 ? true : showCashBack, (mask & 8) != 0 ? null : cashBackDetailsDataItem);
    }

    public PaymentDetailsDataModel(Parcel parcel) {
        // Reads title, showTitle, showCashBack, then the nested item, the same order writeToParcel
        // uses; the cast matches the class loader given.
        this(requireParcel(parcel).readString(), parcel.readByte() != 0, parcel.readByte() != 0, (CashBackDetailsDataItem) parcel.readParcelable(CashBackDetailsDataItem.class.getClassLoader()));
    }

    private static final Parcel requireParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return parcel;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.title);
        parcel.writeByte(this.showTitle ? (byte) 1 : 0);
        // Writes 1 when showCashBack is true and 0 otherwise, matching the readByte() != 0 check
        // on reading.
        parcel.writeByte(this.showCashBack ^ true ? (byte) 0 : (byte) 1);
        parcel.writeParcelable(this.cashBackItem, i);
    }

    public PaymentDetailsDataModel() {
        // Mask 15 sets bits 2, 4 and 8, giving a null title, both flags true and no cash back
        // item, whatever the arguments are.
        this(false, false, (CashBackDetailsDataItem) null, 15);
    }

    public static final class DataModelCreator implements Parcelable.Creator {
        private DataModelCreator() {
        }

        public DataModelCreator(byte b) {
            this();
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PaymentDetailsDataModel(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new PaymentDetailsDataModel[i];
        }
    }
}
