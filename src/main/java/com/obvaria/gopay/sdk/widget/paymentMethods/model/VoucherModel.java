/*
 * Holds a voucher's title, an int icon and an amount string under the "VOUCHER" type as a
 * Parcelable model. A parcel holds the type string from the base class, then the title, the icon
 * as an int and the amount. CREATOR rebuilds the model through the Parcel constructor, which reads
 * in exactly that order. equals, hashCode and toString use the title, the icon and the amount.
 */
package com.obvaria.gopay.sdk.widget.paymentMethods.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;


public final class VoucherModel extends PaymentModelType {
    public static final VoucherModelCreator CREATOR = new VoucherModelCreator((byte) 0);
    public final String amount;
    /**
     * Stored and parceled as a plain int, with no range check.
     */
    public final int icon;
    public final String title;

    public static final class VoucherModelCreator implements Parcelable.Creator {
        private VoucherModelCreator() {
        }

        public VoucherModelCreator(byte b) {
            this();
        }

        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new VoucherModel(parcel);
        }

        public final Object[] newArray(int i) {
            return new VoucherModel[i];
        }
    }

    public VoucherModel(String title, int icon, String amount) {
        super("VOUCHER");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(amount, "amount");
        this.title = title;
        this.icon = icon;
        this.amount = amount;
    }

    /**
     * Throws on a null string, so a rebuilt voucher never has a null title or amount.
     */
    private static String readNonNullString(Parcel parcel) {
        String readString = parcel.readString();
        Intrinsics.checkNotNull(readString, "parcel.readString()");
        return readString;
    }

    /**
     * Discards the leading type string, which the constructor sets again, and returns the title
     * that follows it.
     */
    private static String readTitleAfterType(Parcel parcel) {
        parcel.readString();
        return readNonNullString(parcel);
    }

    public VoucherModel(Parcel parcel) {
        // Arguments evaluate left to right, so the parcel is read as the type string (skipped),
        // the title string, then the icon int, then the amount string.
        this(readTitleAfterType(parcel), parcel.readInt(), readNonNullString(parcel));
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * The same instance returns true at once. Otherwise every one of title, icon and amount must
     * match.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof VoucherModel)) {
                return false;
            }
            VoucherModel voucherModel = (VoucherModel) obj;
            if (!Intrinsics.areEqual(this.title, voucherModel.title) || this.icon != voucherModel.icon || !Intrinsics.areEqual(this.amount, voucherModel.amount)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Computes (title * 31 + icon) * 31 + amount, counting null as 0. For title "a" (97), icon 2
     * and amount "b" (98): (97 * 31 + 2) * 31 + 98 = 3009 * 31 + 98 = 93377.
     */
    public final int hashCode() {
        String title = this.title;
        int i = 0;
        int hashCode = (((title != null ? title.hashCode() : 0) * 31) + this.icon) * 31;
        String amount = this.amount;
        if (amount != null) {
            i = amount.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("VoucherModel(title=");
        sb.append(this.title);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The int is written between the two strings, so the Parcel constructor must call readInt at
     * that same position. Any change in order here must be mirrored there.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        super.writeToParcel(parcel, i);
        parcel.writeString(this.title);
        parcel.writeInt(this.icon);
        parcel.writeString(this.amount);
    }
}
