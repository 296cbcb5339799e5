/*
 * Immutable single-field event payload; the payment method is always the same literal label.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GPVerifyNewDevice {

    @SerializedName("PaymentMethod")
    private final String paymentMethod;

    private GPVerifyNewDevice(String paymentMethod) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        this.paymentMethod = paymentMethod;
    }

    public GPVerifyNewDevice(byte marker) {
        // The marker value is ignored; it only gives this path its own signature.
        this("BCA Direct Debit");
    }

    public GPVerifyNewDevice() {
        this((byte) 0);
    }
}
