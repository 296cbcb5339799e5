/*
 * Holds the amount and fee that Gson reads from the "amount" and "transaction_fee" keys of a fee
 * response. Both are mutable public longs, and equality, hash and text form compare only these two
 * values.
 */
package com.obvaria.gopay.bca.network;

import com.google.gson.annotations.SerializedName;

public final class TransactionFeeDetails {
    @SerializedName("amount")
    public long amount;
    @SerializedName("transaction_fee")
    public long transactionFee;

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransactionFeeDetails)) {
            return false;
        }
        TransactionFeeDetails transactionFeeDetails = (TransactionFeeDetails) obj;
        if (this.amount == transactionFeeDetails.amount) {
            if (this.transactionFee == transactionFeeDetails.transactionFee) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        long amount = this.amount;
        long transactionFee = this.transactionFee;
        // Each long is folded to an int by XOR of its high and low 32 bits, as Long.hashCode does.
        // The amount part is multiplied by 31 and the fee part is added, so amount 10000 with fee
        // 1000 gives 10000*31+1000 = 311000.
        return (((int) (amount ^ (amount >>> 32))) * 31) + ((int) (transactionFee ^ (transactionFee >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TransactionFeeDetails(amount=");
        sb.append(this.amount);
        sb.append(", transactionFee=");
        sb.append(this.transactionFee);
        sb.append(")");
        return sb.toString();
    }
}
