/*
 * Holds a GoPay price breakdown read from JSON by Gson, with equality, hashing and a readable
 * string form over all three amounts.
 */
package com.obvaria.app.ride.api;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class GoPayPrice {
    @SerializedName("goPayImplicitDiscount")
    public Double goPayImplicitDiscount;
    @SerializedName("goPayDiscount")
    public double goPayDiscount;
    @SerializedName("goPayTotalPrice")
    public double goPayTotalPrice;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, which matches the
            // bit-based hash below.
            if (!(obj instanceof GoPayPrice) || Double.compare(this.goPayTotalPrice, ((GoPayPrice) obj).goPayTotalPrice) != 0 || Double.compare(this.goPayDiscount, ((GoPayPrice) obj).goPayDiscount) != 0 || !Intrinsics.areEqual(this.goPayImplicitDiscount, ((GoPayPrice) obj).goPayImplicitDiscount)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        long hashCode = Double.doubleToLongBits(this.goPayTotalPrice);
        long discountBits = Double.doubleToLongBits(this.goPayDiscount);
        // Each double's 64 bits are folded to 32 by XOR of the halves; 0.0 folds to 0, while -0.0
        // (bits 0x8000000000000000) folds to 0x80000000.
        int hashCode2 = ((((int) (hashCode ^ (hashCode >>> 32))) * 31) + ((int) (discountBits ^ (discountBits >>> 32)))) * 31;
        Double implicitDiscount = this.goPayImplicitDiscount;
        return hashCode2 + (implicitDiscount != null ? implicitDiscount.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "GoPayPrice(goPayTotalPrice=" + this.goPayTotalPrice + ", goPayDiscount=" + this.goPayDiscount + ", goPayImplicitDiscount=" + this.goPayImplicitDiscount + ")";
    }
}
