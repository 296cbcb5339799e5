/*
 * A payment method name with a priority, read by Gson from JSON, and compared by value using both
 * fields.
 */
package com.obvaria.gopay.sdk.widget.network.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethod {
    @SerializedName("name")
    public String name;
    @SerializedName("priority")
    public int priority;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentMethod)) {
            return false;
        }
        PaymentMethod paymentMethod = (PaymentMethod) other;
        return Intrinsics.areEqual(this.name, paymentMethod.name) &&
                this.priority == paymentMethod.priority;
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        // Example: a null name with priority 5 hashes to 0*31+5 = 5.
        return ((name != null ? name.hashCode() : 0) * 31) + priority;
    }

    @Override
    public final String toString() {
        return "PaymentMethod(name=" + this.name + ", priority=" + priority + ")";
    }
}
