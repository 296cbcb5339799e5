/*
 * Holds the total amount and the available discount for the "POPULAR_METHODS" type as a Parcelable
 * model. To write, it calls the base writeToParcel for the type string and then adds the amount
 * and then the discount. To read, CREATOR calls the Parcel constructor, which reads in that same
 * order, discards the type string and passes the two values to the main constructor, which sets
 * the type again. equals, hashCode and toString depend only on the two strings.
 */
package com.obvaria.gopay.sdk.widget.paymentMethods.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;


public final class PopularMethods extends PaymentModelType {
    /**
     * Android finds this static CREATOR field by name to rebuild a PopularMethods from a parcel.
     */
    public static final PopularMethodsCreator CREATOR = new PopularMethodsCreator((byte) 0);
    public final String totalAmountToPayUsingPopularMethods;
    public final String totalDiscountAvailableOnPopularMethods;

    public static final class PopularMethodsCreator implements Parcelable.Creator {
        private PopularMethodsCreator() {
        }

        public PopularMethodsCreator(byte b) {
            this();
        }

        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new PopularMethods(parcel);
        }

        public final Object[] newArray(int i) {
            return new PopularMethods[i];
        }
    }

    /**
     * Both strings must be non-null; the type is always "POPULAR_METHODS" and is never taken from
     * the caller.
     */
    public PopularMethods(String totalAmountToPayUsingPopularMethods, String totalDiscountAvailableOnPopularMethods) {
        super("POPULAR_METHODS");
        Intrinsics.checkParameterIsNotNull(totalAmountToPayUsingPopularMethods, "totalAmountToPayUsingPopularMethods");
        Intrinsics.checkParameterIsNotNull(totalDiscountAvailableOnPopularMethods, "totalDiscountAvailableOnPopularMethods");
        this.totalAmountToPayUsingPopularMethods = totalAmountToPayUsingPopularMethods;
        this.totalDiscountAvailableOnPopularMethods = totalDiscountAvailableOnPopularMethods;
    }

    /**
     * Throws if the parcel returns null, so a parcel written with a null or missing string cannot
     * produce a model.
     */
    private static String readNonNullString(Parcel parcel) {
        String readString = parcel.readString();
        Intrinsics.checkNotNull(readString, "parcel.readString()");
        return readString;
    }

    /**
     * The first string is the type written by PaymentModelType.writeToParcel. It is read only to
     * move past it, and the amount that follows is returned.
     */
    private static String skipTypeAndReadNonNullString(Parcel parcel) {
        parcel.readString();
        return readNonNullString(parcel);
    }

    public PopularMethods(Parcel parcel) {
        // Arguments are evaluated left to right. The leading type string is skipped, the next string
        // read becomes the amount to pay, and the one after it becomes the available discount.
        this(skipTypeAndReadNonNullString(parcel), readNonNullString(parcel));
    }

    /**
     * Returns 0 because the written content holds only strings and no file descriptors.
     */
    public final int describeContents() {
        return 0;
    }

    /**
     * Compares only the two strings; the type string is the same for every instance, so it needs
     * no check.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopularMethods)) {
            return false;
        }
        PopularMethods popularMethods = (PopularMethods) obj;
        return Intrinsics.areEqual(this.totalAmountToPayUsingPopularMethods, popularMethods.totalAmountToPayUsingPopularMethods) && Intrinsics.areEqual(this.totalDiscountAvailableOnPopularMethods, popularMethods.totalDiscountAvailableOnPopularMethods);
    }

    /**
     * Computes amount * 31 + discount, counting null as 0, over the same fields as equals. For
     * amount "1" (49) and discount "0" (48) this gives 49 * 31 + 48 = 1567.
     */
    public final int hashCode() {
        String totalAmountToPayUsingPopularMethods = this.totalAmountToPayUsingPopularMethods;
        int i = 0;
        int hashCode = (totalAmountToPayUsingPopularMethods != null ? totalAmountToPayUsingPopularMethods.hashCode() : 0) * 31;
        String totalDiscountAvailableOnPopularMethods = this.totalDiscountAvailableOnPopularMethods;
        if (totalDiscountAvailableOnPopularMethods != null) {
            i = totalDiscountAvailableOnPopularMethods.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PopularMethods(totalAmountToPayUsingPopularMethods=");
        sb.append(this.totalAmountToPayUsingPopularMethods);
        sb.append(", totalDiscountAvailableOnPopularMethods=");
        sb.append(this.totalDiscountAvailableOnPopularMethods);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The write order of type, amount and then discount must match the read order in the Parcel
     * constructor. Changing one side alone swaps or misreads the values.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        super.writeToParcel(parcel, i);
        parcel.writeString(this.totalAmountToPayUsingPopularMethods);
        parcel.writeString(this.totalDiscountAvailableOnPopularMethods);
    }
}
