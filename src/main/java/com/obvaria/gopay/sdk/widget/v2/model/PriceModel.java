/*
 * Groups the prices shown for one item: optional promo details, the GoPay price and the cash
 * price, each of which may be null. It is Parcelable. The three parts are written and read in the
 * order promoDetails, gopayPrice, cashPrice using writeParcelable and readParcelable. Each nested
 * object records its class, so the reader rebuilds it through that class's CREATOR with the given
 * class loader, and a null part comes back as null.
 */
package com.obvaria.gopay.sdk.widget.v2.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;


public final class PriceModel implements Parcelable {
    /**
     * Android finds this static field by name to rebuild a PriceModel from a Parcel.
     */
    public static final PriceModelCreator CREATOR = new PriceModelCreator((byte) 0);
    public final Price cashPrice;
    public final Price gopayPrice;
    public final PromoDetails promoDetails;

    public final int describeContents() {
        return 0;
    }

    /**
     * Mask 7 sets bits 1, 2 and 4, so all three parts are null and the result is an empty model.
     */
    public PriceModel() {
        this((PromoDetails) null, (Price) null, (Price) null, 7);
    }

    public PriceModel(PromoDetails promoDetails, Price gopayPrice, Price cashPrice) {
        this.promoDetails = promoDetails;
        this.gopayPrice = gopayPrice;
        this.cashPrice = cashPrice;
    }

    // Each set bit in the mask replaces the matching argument with null
    public PriceModel(PromoDetails promoDetails, Price gopayPrice, Price cashPrice, int mask) {
        // For example, mask 5 (bits 1 and 4) drops promoDetails and cashPrice but keeps
        // gopayPrice.
        this((mask & 1) != 0 ? null : promoDetails, (mask & 2) != 0 ? null : gopayPrice, (mask & 4) != 0 ? null : cashPrice);
    }

    /**
     * checkedParcel is the first argument, so its null check runs before any read. The two later
     * reads then take gopayPrice and cashPrice in the order they were written.
     */
    public PriceModel(Parcel parcel) {
        this((PromoDetails) checkedParcel(parcel).readParcelable(PromoDetails.class.getClassLoader()), (Price) parcel.readParcelable(Price.class.getClassLoader()), (Price) parcel.readParcelable(Price.class.getClassLoader()));
    }

    /**
     * Only checks for null and hands the same parcel back, so the check can run inside the
     * this(...) call.
     */
    private static Parcel checkedParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return parcel;
    }

    /**
     * The order must match the Parcel constructor. The flags i are passed to each nested object's
     * writeToParcel.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeParcelable(this.promoDetails, i);
        parcel.writeParcelable(this.gopayPrice, i);
        parcel.writeParcelable(this.cashPrice, i);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PriceModel) {
                PriceModel priceModel = (PriceModel) obj;
                if (Intrinsics.areEqual(this.promoDetails, priceModel.promoDetails) && Intrinsics.areEqual(this.gopayPrice, priceModel.gopayPrice) && Intrinsics.areEqual(this.cashPrice, priceModel.cashPrice)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Result is (hash(promoDetails) * 31 + hash(gopayPrice)) * 31 + hash(cashPrice), with each
     * null part adding 0.
     */
    public final int hashCode() {
        PromoDetails promoDetails = this.promoDetails;
        int i = 0;
        int hashCode = (promoDetails != null ? promoDetails.hashCode() : 0) * 31;
        Price gopayPrice = this.gopayPrice;
        int withGopayPrice = (hashCode + (gopayPrice != null ? gopayPrice.hashCode() : 0)) * 31;
        Price cashPrice = this.cashPrice;
        if (cashPrice != null) {
            i = cashPrice.hashCode();
        }
        return withGopayPrice + i;
    }

    public final String toString() {
        return "PriceModel(promoDetails=" + this.promoDetails + ", gopayPrice=" + this.gopayPrice + ", cashPrice=" + this.cashPrice + ")";
    }

    public static final class PriceModelCreator implements Parcelable.Creator {
        private PriceModelCreator() {
        }

        public PriceModelCreator(byte b) {
            this();
        }

        /**
         * Rebuilds a PriceModel from the parcel's current position.
         */
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PriceModel(parcel);
        }

        /**
         * Gives the framework a PriceModel array of the requested length, with every slot null.
         */
        public final Object[] newArray(int i) {
            return new PriceModel[i];
        }
    }
}
