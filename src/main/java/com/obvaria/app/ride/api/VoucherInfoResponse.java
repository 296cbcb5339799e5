/*
 * Holds a voucher's effect on price as Gson reads it: a discount amount, a cash price, a nested
 * goPayPrice object, a reward type string and the two flags isFree and isGoPayOnlyVoucher. All six
 * fields are public and mutable. equals, hashCode and toString cover each field, delegating
 * goPayPrice to its own methods.
 */
package com.obvaria.app.ride.api;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class VoucherInfoResponse {
    @SerializedName("voucherDiscount")
    public double voucherDiscount = 0.0d;
    @SerializedName("isFree")
    public boolean isFree = false;
    @SerializedName("isGoPayOnlyVoucher")
    public boolean isGoPayOnlyVoucher = false;
    @SerializedName("cashPrice")
    public double cashPrice = 0.0d;
    @SerializedName("rewardType")
    public String rewardType = null;
    @SerializedName("goPayPrice")
    public GoPayPrice goPayPrice = null;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VoucherInfoResponse)) {
            return false;
        }
        VoucherInfoResponse voucherInfoResponse = (VoucherInfoResponse) other;
        // The doubles go through Double.compare so that equality stays consistent with the Double
        // hashes used in hashCode, including for NaN and -0.0.
        return Double.compare(this.voucherDiscount, voucherInfoResponse.voucherDiscount) == 0 && this.isFree == voucherInfoResponse.isFree && this.isGoPayOnlyVoucher == voucherInfoResponse.isGoPayOnlyVoucher && Double.compare(this.cashPrice, voucherInfoResponse.cashPrice) == 0 && Intrinsics.areEqual(this.rewardType, voucherInfoResponse.rewardType) && Intrinsics.areEqual(this.goPayPrice, voucherInfoResponse.goPayPrice);
    }

    public final int hashCode() {
        int goPayOnlyHash = 0;
        // Fields are folded in declaration order with multiplier 31, each flag adding 1 or 0 and
        // each null reference 0. With every field zero, false or null, the start is
        // Double.valueOf(0.0).hashCode(), which is 0, and every later step stays 0, so the result
        // is 0.
        int result = Double.valueOf(this.voucherDiscount).hashCode();
        int freeHash = this.isFree ? 1 : 0;
        if (freeHash != 0) {
            freeHash = 1;
        }
        result = ((result * 31) + freeHash) * 31;
        if (this.isGoPayOnlyVoucher) {
            goPayOnlyHash = 1;
        }
        result = (result + goPayOnlyHash) * 31;
        result = (result + Double.valueOf(this.cashPrice).hashCode()) * 31;
        result = (result + (this.rewardType != null ? this.rewardType.hashCode() : 0)) * 31;
        return result + (this.goPayPrice != null ? this.goPayPrice.hashCode() : 0);
    }

    public final String toString() {
        return "VoucherInfoResponse(voucherDiscount=" + this.voucherDiscount + ", isFree=" + this.isFree + ", isGoPayOnlyVoucher=" + this.isGoPayOnlyVoucher + ", cashPrice=" + this.cashPrice + ", rewardType=" + this.rewardType + ", goPayPrice=" + this.goPayPrice + ")";
    }
}
