/*
 * Holds the source and payment type recorded when a default payment option is set. Equality,
 * hashing and the readable string all cover both fields.
 */
package com.obvaria.gopay.sdk.widget.analytics;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Analytics payload whose JSON keys come from the SerializedName values, so renaming a field
 * leaves the key unchanged.
 */
public final class DefaultPaymentOptionSetEvent {

    @SerializedName("Source")
    private String source;

    @SerializedName("PaymentType")
    private String paymentType;

    public DefaultPaymentOptionSetEvent(String source, String paymentType) {
        this.source = source;
        this.paymentType = paymentType;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuits to true. Otherwise only another DefaultPaymentOptionSetEvent
        // whose source and paymentType are equal by null-safe comparison matches, so two events
        // with both fields null are equal.
        if (this != obj) {
            if (obj instanceof DefaultPaymentOptionSetEvent) {
                DefaultPaymentOptionSetEvent defaultPaymentOptionSetEvent = (DefaultPaymentOptionSetEvent) obj;
                if (Intrinsics.areEqual(this.source, defaultPaymentOptionSetEvent.source) && Intrinsics.areEqual(this.paymentType, defaultPaymentOptionSetEvent.paymentType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int paymentTypeValue = 0;
        String source = this.source;
        // Null fields hash as 0. Source is weighted by 31, so swapping the two values changes the
        // result: source "a" (97) and paymentType "b" (98) give 97*31+98 = 3105.
        int sourceHash = (source != null ? source.hashCode() : 0) * 31;
        String paymentType = this.paymentType;
        if (paymentType != null) {
            paymentTypeValue = paymentType.hashCode();
        }
        return sourceHash + paymentTypeValue;
    }

    @Override
    public final String toString() {
        return "DefaultPaymentOptionSetEvent(source=" + this.source + ", paymentType=" + this.paymentType + ")";
    }
}
