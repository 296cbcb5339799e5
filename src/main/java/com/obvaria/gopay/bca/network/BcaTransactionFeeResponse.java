/*
 * Wraps the fee payload that the transaction-fee endpoint returns. Gson fills the public data
 * field from the JSON key "data". Equality, hashing and the text form use only that field and
 * ignore state inherited from BaseResponse.
 */
package com.obvaria.gopay.bca.network;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.sdk.network.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

public final class BcaTransactionFeeResponse extends BaseResponse {
    @SerializedName("data")
    public TransactionFeeDetails data;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Two responses are equal when they are the same object, or when both are this type
            // and their data fields match through Intrinsics.areEqual, which also counts two nulls
            // as equal.
            if (!(obj instanceof BcaTransactionFeeResponse) || !Intrinsics.areEqual(this.data, ((BcaTransactionFeeResponse) obj).data)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        TransactionFeeDetails transactionFeeDetails = this.data;
        if (transactionFeeDetails != null) {
            return transactionFeeDetails.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BcaTransactionFeeResponse(data=");
        sb.append(this.data);
        sb.append(")");
        return sb.toString();
    }
}
