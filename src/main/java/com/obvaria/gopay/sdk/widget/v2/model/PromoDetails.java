/*
 * Describes a promotion: whether it is applied, a required short description, and optional GoPay
 * and cash prices. It is Parcelable, with a fixed field order of applied byte, description string,
 * gopayPrice, cashPrice. The Parcel constructor reads in that same order and rebuilds each nested
 * Price through its own CREATOR. PriceModel holds one instance alongside its own two prices, and
 * both are written with writeParcelable.
 */
package com.obvaria.gopay.sdk.widget.v2.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;


public final class PromoDetails implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild PromoDetails objects from a Parcel.
     */
    public static final PromoDetailsCreator CREATOR = new PromoDetailsCreator((byte) 0);
    public final boolean applied;
    public final Price cashPrice;
    public final Price gopayPrice;
    public final String shortDescription;

    public final int describeContents() {
        return 0;
    }

    /**
     * Leaves gopayPrice null. Delegating to the full constructor keeps the shortDescription null
     * check in force.
     */
    public PromoDetails(boolean applied, String shortDescription, Price cashPrice) {
        this(applied, shortDescription, (Price) null, cashPrice);
    }

    /**
     * Throws if shortDescription is null; either price may be null.
     */
    public PromoDetails(boolean applied, String shortDescription, Price gopayPrice, Price cashPrice) {
        Intrinsics.checkNotNullParameter(shortDescription, "shortDescription");
        this.applied = applied;
        this.shortDescription = shortDescription;
        this.gopayPrice = gopayPrice;
        this.cashPrice = cashPrice;
    }

    /**
     * Arguments are evaluated left to right, so the reads follow writeToParcel's order: applied,
     * description, gopayPrice, cashPrice.
     */
    public PromoDetails(Parcel parcel) {
        this(readApplied(parcel), readNonNullString(parcel), (Price) parcel.readParcelable(Price.class.getClassLoader()), (Price) parcel.readParcelable(Price.class.getClassLoader()));
    }

    /**
     * Checks the parcel for null before the first read. Any nonzero byte means applied, matching
     * the 1 or 0 that writeToParcel writes.
     */
    private static boolean readApplied(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return parcel.readByte() != 0;
    }

    /**
     * Throws if the description read from the parcel is null, which keeps the non-null rule of the
     * constructor.
     */
    private static String readNonNullString(Parcel parcel) {
        String readString = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(readString, "parcel.readString()");
        return readString;
    }

    /**
     * The order must match the Parcel constructor. A null price is recorded so that it reads back
     * as null.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeByte(this.applied ? (byte) 1 : 0);
        parcel.writeString(this.shortDescription);
        parcel.writeParcelable(this.gopayPrice, i);
        parcel.writeParcelable(this.cashPrice, i);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PromoDetails) {
                PromoDetails promoDetails = (PromoDetails) obj;
                if (this.applied == promoDetails.applied && Intrinsics.areEqual(this.shortDescription, promoDetails.shortDescription) && Intrinsics.areEqual(this.gopayPrice, promoDetails.gopayPrice) && Intrinsics.areEqual(this.cashPrice, promoDetails.cashPrice)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Result is ((a * 31 + h(description)) * 31 + h(gopayPrice)) * 31 + h(cashPrice), where a is 1
     * when applied and null prices add 0. Being applied therefore adds 31^3 = 29791 to the hash.
     */
    public final int hashCode() {
        boolean applied = this.applied;
        if (applied) {
            applied = true;
        }
        int i = (applied ? 1 : 0) * 31;
        String shortDescription = this.shortDescription;
        int cashPriceHash = 0;
        int hashCode = (i + (shortDescription != null ? shortDescription.hashCode() : 0)) * 31;
        Price gopayPrice = this.gopayPrice;
        int withGopayPrice = (hashCode + (gopayPrice != null ? gopayPrice.hashCode() : 0)) * 31;
        Price cashPrice = this.cashPrice;
        if (cashPrice != null) {
            cashPriceHash = cashPrice.hashCode();
        }
        return withGopayPrice + cashPriceHash;
    }

    public final String toString() {
        return "PromoDetails(applied=" + this.applied + ", shortDescription=" + this.shortDescription + ", gopayPrice=" + this.gopayPrice + ", cashPrice=" + this.cashPrice + ")";
    }

    public static final class PromoDetailsCreator implements Parcelable.Creator {
        private PromoDetailsCreator() {
        }

        public PromoDetailsCreator(byte b) {
            this();
        }

        /**
         * Rebuilds PromoDetails from the parcel's current position.
         */
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PromoDetails(parcel);
        }

        /**
         * Gives the framework a PromoDetails array of the requested length, with every slot null.
         */
        public final Object[] newArray(int i) {
            return new PromoDetails[i];
        }
    }
}
