/*
 * Immutable request body for creating a payment, with each field mapped to a snake_case JSON key
 * through Gson's SerializedName. Equality and hashing cover all five fields. Null fields are
 * compared null-safely and count as 0 in the hash, so two requests built from the same values act
 * as the same map key.
 */
package com.obvaria.gopay.payment.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class CreatePaymentRequest {
    @SerializedName("amount")
    private final long amount;
    @SerializedName("order_id")
    private final String orderId;
    @SerializedName("payment_request_type")
    private final String paymentRequestType;
    @SerializedName("metadata")
    private final HashMap<?, ?> metadata;
    @SerializedName("receiver_payment_handle")
    private final String receiverPaymentHandle;

    public CreatePaymentRequest(long amount, String orderId, String paymentRequestType, HashMap<?, ?> metadata, String receiverPaymentHandle) {
        this.amount = amount;
        this.orderId = orderId;
        this.paymentRequestType = paymentRequestType;
        this.metadata = metadata;
        this.receiverPaymentHandle = receiverPaymentHandle;
    }

    @Override
    public final String toString() {
        return "CreatePaymentRequest(amount=" + this.amount + ", orderId=" + this.orderId + ", paymentRequestType=" + this.paymentRequestType + ", metadata=" + this.metadata + ", receiverPaymentHandle=" + this.receiverPaymentHandle + ")";
    }

    @Override
    public final int hashCode() {
        long amount = this.amount;
        // Folds the 64-bit amount into an int by XOR of its high and low halves, the same as
        // Long.hashCode. For example, amount 5000 has a zero high half, gives 5000, and becomes
        // 155000 after the multiply by 31.
        int i = ((int) (amount ^ (amount >>> 32))) * 31;
        String orderId = this.orderId;
        int receiverPaymentHandleHash = 0;
        // Each later step adds the next field's hash and multiplies by 31, with null fields adding
        // 0. The final field is added without a multiply.
        int hashCode = (i + (orderId != null ? orderId.hashCode() : 0)) * 31;
        String paymentRequestType = this.paymentRequestType;
        int hashCode2 = (hashCode + (paymentRequestType != null ? paymentRequestType.hashCode() : 0)) * 31;
        HashMap<?, ?> hashMap = this.metadata;
        int hashCode3 = (hashCode2 + (hashMap != null ? hashMap.hashCode() : 0)) * 31;
        String receiverPaymentHandle = this.receiverPaymentHandle;
        if (receiverPaymentHandle != null) {
            receiverPaymentHandleHash = receiverPaymentHandle.hashCode();
        }
        return hashCode3 + receiverPaymentHandleHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CreatePaymentRequest) {
                CreatePaymentRequest createPaymentRequest = (CreatePaymentRequest) obj;
                // Amount is compared as a primitive. Intrinsics.areEqual treats two nulls as equal
                // and otherwise delegates to equals, which matches the null handling in hashCode.
                if (this.amount == createPaymentRequest.amount && Intrinsics.areEqual(this.orderId, createPaymentRequest.orderId) && Intrinsics.areEqual(this.paymentRequestType, createPaymentRequest.paymentRequestType) && Intrinsics.areEqual(this.metadata, createPaymentRequest.metadata) && Intrinsics.areEqual(this.receiverPaymentHandle, createPaymentRequest.receiverPaymentHandle)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
