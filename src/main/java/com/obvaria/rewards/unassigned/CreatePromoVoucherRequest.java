/*
 * Request body naming the voucher batch for a promo voucher; equality, hash and text form all
 * derive from batchId alone.
 */
package com.obvaria.rewards.unassigned;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CreatePromoVoucherRequest {
    @SerializedName("voucher_batch_id")
    private final String batchId;

    public CreatePromoVoucherRequest(String batchId) {
        Intrinsics.checkParameterIsNotNull(batchId, "batchId");
        this.batchId = batchId;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise another request matches only when its
        // batchId is equal, and any other type or null gives false.
        if (this != obj) {
            if (obj instanceof CreatePromoVoucherRequest) {
                if (Intrinsics.areEqual(this.batchId, ((CreatePromoVoucherRequest) obj).batchId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.batchId;
        // The null branch covers only values Gson may write, since the constructor passes batchId
        // to Intrinsics.checkParameterIsNotNull.
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public final String toString() {
        // For batchId "abc" this yields CreatePromoVoucherRequest(batchId=abc).
        StringBuilder stringBuilder = new StringBuilder("CreatePromoVoucherRequest(batchId=");
        stringBuilder.append(this.batchId);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
