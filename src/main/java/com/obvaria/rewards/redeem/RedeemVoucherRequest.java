/*
 * Body for redeeming one voucher by its id, with a points-voucher flag sent alongside.
 */
package com.obvaria.rewards.redeem;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class RedeemVoucherRequest {
    @SerializedName("voucher_id")
    private final String voucherId;
    /**
     * The flag is set to true at its declaration and assigned nowhere else, so every instance
     * built by this constructor sends true.
     */
    @SerializedName("is_points_voucher")
    private final boolean isPointsVoucher = true;

    public RedeemVoucherRequest(String voucherId) {
        Intrinsics.checkParameterIsNotNull(voucherId, "voucherId");
        this.voucherId = voucherId;
    }
}
