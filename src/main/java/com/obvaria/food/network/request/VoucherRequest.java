/*
 * Holds a voucher id and a points flag that Gson maps to the "voucherId" and "isPointsVoucher"
 * JSON keys, and gives them value-based equality, hashing and a readable string form.
 */
package com.obvaria.food.network.request;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class VoucherRequest {

    @SerializedName(value = "voucherId")
    public final String voucherId;

    @SerializedName(value = "isPointsVoucher")
    private final boolean isPointsVoucher;

    public VoucherRequest(final String voucherId, final boolean isPointsVoucher) {
        this.voucherId = voucherId;
        this.isPointsVoucher = isPointsVoucher;
    }

    /**
     * Starts with a null id and a false flag, and these values stay for any key that the JSON
     * omits.
     */
    public VoucherRequest() {
        this(null, false);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
        if (!(o instanceof VoucherRequest)) {
                return false;
            }
            VoucherRequest voucherRequest = (VoucherRequest) o;
            // The id check is null-safe, so two requests with null ids are equal when their flags
            // match.
            if (!Intrinsics.areEqual(this.voucherId, voucherRequest.voucherId) || this.isPointsVoucher != voucherRequest.isPointsVoucher) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String voucherId = this.voucherId;
        int hashCode = (voucherId != null ? voucherId.hashCode() : 0) * 31;
        boolean isPointsVoucher = this.isPointsVoucher;
        // The flag counts as 1 or 0, so a null id with the flag set hashes to 0 * 31 + 1 = 1.
        return hashCode + (isPointsVoucher ? 1 : 0);
    }

    @Override
    public String toString() {
        return "VoucherRequest(voucherId=" + this.voucherId + ", isPointsVoucher=" + this.isPointsVoucher + ")";
    }
}
