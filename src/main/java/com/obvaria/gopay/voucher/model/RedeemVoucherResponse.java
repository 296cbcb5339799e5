/*
 * Gson-filled result of a voucher redemption. When a key is absent, Gson leaves a long at 0 and a
 * String at null, since no constructor sets them.
 */
package com.obvaria.gopay.voucher.model;

import com.google.gson.annotations.SerializedName;

public class RedeemVoucherResponse {
    @SerializedName("voucherName")
    public String voucherName;
    @SerializedName("promoGroup")
    public String promoGroup;
    @SerializedName("message")
    public String message;
    @SerializedName("voucherAmount")
    public long voucherAmount;
    @SerializedName("creditBalance")
    public long creditBalance;
    @SerializedName("voucherCode")
    public String voucherCode;
}
