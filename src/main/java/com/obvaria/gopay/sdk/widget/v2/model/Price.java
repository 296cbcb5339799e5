/*
 * Describes one payable price in long amounts: a required totalPayableAmount, an optional
 * discount, effectivePayableAmount and cashback, and a free flag. It round-trips through Android
 * Parcels. The total is written as a raw long, the three optional amounts as tagged values so null
 * survives, and free as one byte. PriceModel and PromoDetails nest Price instances using
 * writeParcelable and readParcelable, which reach this class through CREATOR.
 */
package com.obvaria.gopay.sdk.widget.v2.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;


public final class Price implements Parcelable {
    /**
     * Android looks up this static field by name when a Price is read from a Parcel.
     */
    public static final PriceCreator CREATOR = new PriceCreator((byte) 0);
    public final Long cashback;
    public final Long discount;
    public final Long effectivePayableAmount;
    public final boolean free;
    public final long totalPayableAmount;

    public final int describeContents() {
        return 0;
    }

    public Price(long totalPayableAmount, Long discount, boolean free, Long effectivePayableAmount, Long cashback) {
        this.totalPayableAmount = totalPayableAmount;
        this.discount = discount;
        this.free = free;
        this.effectivePayableAmount = effectivePayableAmount;
        this.cashback = cashback;
    }

    // Each set bit in the mask replaces the matching argument with its default value
    public Price(long totalPayableAmount, Long discount, boolean free, Long effectivePayableAmount, Long cashback, int mask) {
        // For example, mask 10 (bits 2 and 8) makes discount and effectivePayableAmount null while
        // free and cashback keep the passed values. Bit 1 is never tested, so totalPayableAmount
        // is always used as passed.
        this(totalPayableAmount, (mask & 2) != 0 ? null : discount, (mask & 4) != 0 ? false : free, (mask & 8) != 0 ? null : effectivePayableAmount, (mask & 16) != 0 ? null : cashback);
    }

    /**
     * Arguments are evaluated left to right, so reads follow the write order: total, discount,
     * free byte, effective amount, cashback. Any nonzero byte means free.
     */
    public Price(Parcel parcel) {
        this(readTotalPayableAmount(parcel), readLongValue(parcel), parcel.readByte() != 0, readLongValue(parcel), readLongValue(parcel));
    }

    /**
     * Checks the parcel for null before the first read, then takes the raw long total.
     */
    private static long readTotalPayableAmount(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return parcel.readLong();
    }

    /**
     * Gives back null when writeValue stored null, and also turns any value that is not a Long
     * into null instead of failing.
     */
    private static Long readLongValue(Parcel parcel) {
        Object readValue = parcel.readValue(Long.TYPE.getClassLoader());
        return readValue instanceof Long ? (Long) readValue : null;
    }

    /**
     * The order here must match the Parcel constructor. writeValue is used for the boxed amounts
     * because it can record null, while writeLong needs a primitive.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeLong(this.totalPayableAmount);
        parcel.writeValue(this.discount);
        parcel.writeByte(this.free ? (byte) 1 : 0);
        parcel.writeValue(this.effectivePayableAmount);
        parcel.writeValue(this.cashback);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Price) {
                Price price = (Price) obj;
                if (this.totalPayableAmount == price.totalPayableAmount && Intrinsics.areEqual(this.discount, price.discount) && this.free == price.free && Intrinsics.areEqual(this.effectivePayableAmount, price.effectivePayableAmount) && Intrinsics.areEqual(this.cashback, price.cashback)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields with multiplier 31 in the order total, discount, free, effective amount,
     * cashback. The long total is hashed as (int)(v ^ (v >>> 32)), free adds 1 or 0, and null
     * amounts add 0. For example, total 5 with every other field null or false gives 5 * 31^4 =
     * 4617605.
     */
    public final int hashCode() {
        long amount = this.totalPayableAmount;
        int i = ((int) (amount ^ (amount >>> 32))) * 31;
        Long discount = this.discount;
        int cashbackHash = 0;
        int hashCode = (i + (discount != null ? discount.hashCode() : 0)) * 31;
        boolean free = this.free;
        if (free) {
            free = true;
        }
        int withFree = (hashCode + (free ? 1 : 0)) * 31;
        Long effectivePayableAmount = this.effectivePayableAmount;
        int withEffective = (withFree + (effectivePayableAmount != null ? effectivePayableAmount.hashCode() : 0)) * 31;
        Long cashback = this.cashback;
        if (cashback != null) {
            cashbackHash = cashback.hashCode();
        }
        return withEffective + cashbackHash;
    }

    public final String toString() {
        return "Price(totalPayableAmount=" + this.totalPayableAmount + ", discount=" + this.discount + ", isFree=" + this.free + ", effectivePayableAmouont=" + this.effectivePayableAmount + ", cashback=" + this.cashback + ")";
    }

    public static final class PriceCreator implements Parcelable.Creator {
        private PriceCreator() {
        }

        public PriceCreator(byte b) {
            this();
        }

        /**
         * Rebuilds a Price from the parcel's current position, using the read order of the Parcel
         * constructor.
         */
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Price(parcel);
        }

        /**
         * Gives the framework a Price array of the requested length, with every slot null.
         */
        public final Object[] newArray(int i) {
            return new Price[i];
        }
    }
}
