/*
 * Gson model of a voucher batch detail reply: a success flag, an error object from "errors" and
 * the batch under "voucher_batch", of which only the batch is public.
 */
package com.obvaria.rewards.batch;

import com.obvaria.rewards.core.RewardsErrorContract;
import com.google.gson.annotations.SerializedName;

public final class VoucherDetailsBatchResponse {

    @SerializedName(value = "success")
    private boolean success;
    @SerializedName(value = "errors")
    private RewardsErrorContract error;
    @SerializedName(value = "voucher_batch")
    public VoucherBatchResponse batchResponse;
}
