/*
 * One line of a points purchase, pairing a voucher batch id with a quantity, serialized by Gson.
 */
package com.obvaria.rewards.purchase;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionItem {
    @SerializedName("voucher_batch_id")
    private final String voucherBatchId;
    @SerializedName("quantity")
    private final Integer quantity;

    public TransactionItem(String voucherBatchId, Integer quantity) {
        Intrinsics.checkParameterIsNotNull(voucherBatchId, "voucherBatchId");
        this.voucherBatchId = voucherBatchId;
        // quantity is a boxed Integer with no null check, so it may be null; only the batch id is
        // checked.
        this.quantity = quantity;
    }
}
