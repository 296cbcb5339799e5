/*
 * Request body for buying a subscription, carrying only a payment type. Both public constructors
 * fix that type to the value of one PaymentMode constant. The private int constructor is reached
 * only through them.
 */
package com.obvaria.food.network.request;

import com.obvaria.food.common.PaymentMode;
import com.google.gson.annotations.SerializedName;

public final class SubscriptionPurchaseRequest {
    @SerializedName("payment_type")
    private final int paymentType;

    public SubscriptionPurchaseRequest() {
        this((byte) 0);
    }

    public SubscriptionPurchaseRequest(byte b) {
        // The byte argument is ignored; the payment type always comes from PaymentMode.
        this(PaymentMode.GO_PAY.getValue());
    }

    private SubscriptionPurchaseRequest(int paymentType) {
        this.paymentType = paymentType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionPurchaseRequest)) {
            return false;
        }
        return this.paymentType == ((SubscriptionPurchaseRequest) other).paymentType;
    }

    @Override
    public final int hashCode() {
        // The payment type itself serves as the hash, so equal types give equal hashes.
        return this.paymentType;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SubscriptionPurchaseRequest(paymentType=");
        sb.append(this.paymentType);
        sb.append(")");
        return sb.toString();
    }
}
