/*
 * Pairs a payment breakdown type with an amount and works out once, in the constructor, whether
 * the row should be shown.
 */
package com.obvaria.launchpad.launcher;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;


public final class PaymentDetail {
    @SerializedName("amount")
    public final double amount;
    @SerializedName("paymentDetail")
    public final PaymentDetailType paymentDetail;
    /**
     * Derived from the other two fields and left out of equals, hashCode and toString; because it
     * is final, it never changes after construction.
     */
    public final boolean shouldShow;

    public PaymentDetail(PaymentDetailType paymentDetail, double amount) {
        // A null type throws here, before the flag below would dereference it.
        Intrinsics.checkParameterIsNotNull(paymentDetail, "paymentDetail");
        this.paymentDetail = paymentDetail;
        this.amount = amount;
        // True for any nonzero amount, negatives included through Math.abs, or when the type
        // always shows: TIP with 0.0 is hidden, TIP with -5.0 is shown, and DELIVERY_FEE with 0.0
        // is shown.
        this.shouldShow = Math.abs(this.amount) > 0.0d || this.paymentDetail.getAlwaysShow();
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PaymentDetail) {
                PaymentDetail paymentDetail = (PaymentDetail) o;
                if (Intrinsics.areEqual(this.paymentDetail, paymentDetail.paymentDetail) && Double.compare(this.amount, paymentDetail.amount) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PaymentDetailType paymentDetailType = this.paymentDetail;
        return ((paymentDetailType != null ? paymentDetailType.hashCode() : 0) * 31) + Double.valueOf(this.amount).hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PaymentDetail(paymentDetail=");
        sb.append(this.paymentDetail);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(")");
        return sb.toString();
    }

}
