/*
 * Gson request body for redeeming a voucher code. The constructor stores the three values as
 * given, without null checks.
 */
package com.obvaria.gopay.voucher.model;

import com.google.gson.annotations.SerializedName;

public class RedeemVoucherRequest {
    @SerializedName("redeemTo")
    public String redeemTo;
    @SerializedName("redeemBy")
    public String redeemBy;
    @SerializedName("voucherCode")
    public String voucherCode;

    public RedeemVoucherRequest(String redeemTo, String redeemBy, String voucherCode) {
        this.redeemTo = redeemTo;
        this.redeemBy = redeemBy;
        this.voucherCode = voucherCode;
    }
}
