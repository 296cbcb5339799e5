/*
 * Holds a cashback amount and type from the amount and type keys, with equality and hashing over
 * both fields.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Cashback {
    @SerializedName("amount")
    public double amount;
    @SerializedName("type")
    private String type;

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Double.compare makes NaN equal to itself and 0.0 unequal to -0.0, in step with the
            // doubleToLongBits hash.
            return (obj instanceof Cashback) && Intrinsics.areEqual(this.type, ((Cashback) obj).type) && Double.compare(this.amount, ((Cashback) obj).amount) == 0;
        }
        return true;
    }

    public final int hashCode() {
        String type = this.type;
        int typeHash = (type != null ? type.hashCode() : 0) * 31;
        long doubleToLongBits = Double.doubleToLongBits(this.amount);
        // A null type contributes 0, so the hash is then just the folded bits of the amount.
        return typeHash + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Cashback(type=");
        sb.append(this.type);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(")");
        return sb.toString();
    }
}
