/*
 * Holds the amount payable and the discount for the "OTHER_PAYMENT_METHODS" type as a Parcelable
 * model. writeToParcel first lets the base type write its type string, then adds the amount and
 * then the discount. The Parcel constructor, reached through CREATOR, reads the values back in
 * that order and drops the type string, because the two-string constructor sets the type itself.
 * Equality, hashing and toString use only the two strings.
 */
package com.obvaria.gopay.sdk.widget.paymentMethods.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;


public final class OtherMethods extends PaymentModelType {
    /**
     * Android looks up this static CREATOR field by name when it rebuilds an OtherMethods from a
     * parcel.
     */
    public static final OtherMethodsCreator CREATOR = new OtherMethodsCreator((byte) 0);
    public final String totalAmountToPayWithOtherMethods;
    public final String totalDiscount;

    public static final class OtherMethodsCreator implements Parcelable.Creator {
        private OtherMethodsCreator() {
        }

        public OtherMethodsCreator(byte b) {
            this();
        }

        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new OtherMethods(parcel);
        }

        public final Object[] newArray(int i) {
            return new OtherMethods[i];
        }
    }

    public OtherMethods(String totalAmountToPayWithOtherMethods, String totalDiscount) {
        super("OTHER_PAYMENT_METHODS");
        Intrinsics.checkParameterIsNotNull(totalAmountToPayWithOtherMethods, "totalAmountToPayWithOtherMethods");
        Intrinsics.checkParameterIsNotNull(totalDiscount, "totalDiscount");
        this.totalAmountToPayWithOtherMethods = totalAmountToPayWithOtherMethods;
        this.totalDiscount = totalDiscount;
    }

    /**
     * Throws when the parcel yields null, so a null or missing string stops construction rather
     * than leaving a null field.
     */
    private static String readNonNullString(Parcel parcel) {
        String readString = parcel.readString();
        Intrinsics.checkNotNull(readString, "parcel.readString()");
        return readString;
    }

    /**
     * Reads and discards the type string that PaymentModelType.writeToParcel put first, then
     * returns the next string, which is the amount.
     */
    private static String skipTypeAndReadString(Parcel parcel) {
        parcel.readString();
        return readNonNullString(parcel);
    }

    public OtherMethods(Parcel parcel) {
        // Java evaluates arguments left to right, so the base type string is read first, then the
        // next string becomes the amount to pay and the one after becomes the discount.
        this(skipTypeAndReadString(parcel), readNonNullString(parcel));
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtherMethods)) {
            return false;
        }
        OtherMethods otherMethods = (OtherMethods) obj;
        return Intrinsics.areEqual(this.totalAmountToPayWithOtherMethods, otherMethods.totalAmountToPayWithOtherMethods) && Intrinsics.areEqual(this.totalDiscount, otherMethods.totalDiscount);
    }

    /**
     * Computes amount * 31 + discount over the same fields as equals, counting null as 0. For
     * amount "a" (97) and discount "b" (98) that gives 97 * 31 + 98 = 3105.
     */
    public final int hashCode() {
        String totalAmountToPayWithOtherMethods = this.totalAmountToPayWithOtherMethods;
        int i = 0;
        int hashCode = (totalAmountToPayWithOtherMethods != null ? totalAmountToPayWithOtherMethods.hashCode() : 0) * 31;
        String totalDiscount = this.totalDiscount;
        if (totalDiscount != null) {
            i = totalDiscount.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("OtherMethods(totalAmountToPayWithOtherMethods=");
        sb.append(this.totalAmountToPayWithOtherMethods);
        sb.append(", totalDiscount=");
        sb.append(this.totalDiscount);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Must write in the order the Parcel constructor reads: type, amount, discount. Changing one
     * side alone swaps or misreads the values.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        super.writeToParcel(parcel, i);
        parcel.writeString(this.totalAmountToPayWithOtherMethods);
        parcel.writeString(this.totalDiscount);
    }
}
