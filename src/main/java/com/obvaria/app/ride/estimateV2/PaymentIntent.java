/*
 * Pairs each payment intent with the name string it carries, which is read through
 * getPaymentIntentName.
 */
package com.obvaria.app.ride.estimateV2;

import kotlin.jvm.internal.Intrinsics;

public enum PaymentIntent {
    GOJEK_SINGAPORE("CAR_PAY"),
    RIDE_PAY("RIDE-PAY");

    private String paymentIntentName;

    PaymentIntent(String paymentIntentName) {
        this.paymentIntentName = paymentIntentName;
    }

    public final String getPaymentIntentName() {
        return paymentIntentName;
    }

    /**
     * The name lives on the enum constant, so a change here is seen by every holder of that
     * constant for the rest of the process. A null argument is rejected by the parameter check.
     */
    public final void setPaymentIntentName(String pName) {
        Intrinsics.checkParameterIsNotNull(pName, "<set-?>");
        paymentIntentName = pName;
    }
}
