/*
 * Wraps the voucher codes from a deals purchase reply; the list stays null when the key is
 * missing.
 */
package com.obvaria.rewards.purchase;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class DealsVoucherResponseData {
    @SerializedName("voucher_codes")
    public final List<String> voucherCodes = null;
}
