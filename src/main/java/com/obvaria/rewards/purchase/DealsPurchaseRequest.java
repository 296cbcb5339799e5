package com.obvaria.rewards.purchase;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Request body for buying deals; Gson writes each field under its snake_case wire name.
 */
public final class DealsPurchaseRequest {
    @SerializedName("gopay_pin")
    private final String gopayPin;
    @SerializedName("voucher_batch_id")
    private final String voucherBatchId;
    @SerializedName("payment_type")
    private final String paymentType;
    @SerializedName("voucher_count")
    private final int voucherCount;

    public DealsPurchaseRequest(String gopayPin, String voucherBatchId, String paymentType, int voucherCount) {
        // The three string arguments are passed to Intrinsics.checkParameterIsNotNull with their names before any field is set;
        // voucherCount gets no such call and takes any int.
        Intrinsics.checkParameterIsNotNull(gopayPin, "gopayPin");
        Intrinsics.checkParameterIsNotNull(voucherBatchId, "voucherBatchId");
        Intrinsics.checkParameterIsNotNull(paymentType, "paymentType");
        this.gopayPin = gopayPin;
        this.voucherBatchId = voucherBatchId;
        this.paymentType = paymentType;
        this.voucherCount = voucherCount;
    }
}
