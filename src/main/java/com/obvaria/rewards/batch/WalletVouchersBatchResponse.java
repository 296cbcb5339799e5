/*
 * Gson-mapped reply holding one voucher batch under "voucher", with a success flag and a single
 * error contract under "errors".
 */
package com.obvaria.rewards.batch;

import com.obvaria.rewards.core.RewardsErrorContract;
import com.google.gson.annotations.SerializedName;

public final class WalletVouchersBatchResponse {
    @SerializedName("success")
    private boolean success;

    @SerializedName("voucher")
    public VoucherBatchResponse batchResponse;

    @SerializedName("errors")
    private RewardsErrorContract error;

}
