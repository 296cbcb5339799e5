package com.obvaria.rewards.redeem;

import com.google.gson.annotations.SerializedName;

import app.core.OS;

/**
 * Redeem request body. is_points_voucher is fixed at true for every instance.
 */
public final class RedeemVoucherRequest {
    @SerializedName("voucher_id")
    private final String voucherId;
    @SerializedName("is_points_voucher")
    private final boolean isPointsVoucher = true;

    public RedeemVoucherRequest(String voucherId) {
        OS.ˋ(voucherId, "voucherId");
        this.voucherId = voucherId;
    }
}
