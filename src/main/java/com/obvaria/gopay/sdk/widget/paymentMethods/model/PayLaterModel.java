/*
 * Wraps one PaymentOption under the "PAY_LATER" type, with equality, hashing and the text form all
 * based on that option alone.
 */
package com.obvaria.gopay.sdk.widget.paymentMethods.model;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.sdk.widget.network.response.PaymentOption;


public final class PayLaterModel extends PaymentModelType {
    public final PaymentOption paymentOption;

    /**
     * A null option throws before the field is set.
     */
    public PayLaterModel(PaymentOption paymentOption2) {
        super("PAY_LATER");
        Intrinsics.checkParameterIsNotNull(paymentOption2, "paymentOption");
        this.paymentOption = paymentOption2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PayLaterModel) && Intrinsics.areEqual(this.paymentOption, ((PayLaterModel) obj).paymentOption);
    }

    /**
     * Returns the option's own hash, so two models with equal options hash alike, matching equals.
     */
    public final int hashCode() {
        PaymentOption paymentOption2 = this.paymentOption;
        if (paymentOption2 != null) {
            return paymentOption2.hashCode();
        }
        return 0;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PayLaterModel(paymentOption=");
        sb.append(this.paymentOption);
        sb.append(")");
        return sb.toString();
    }
}
