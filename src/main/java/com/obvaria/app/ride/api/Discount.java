/*
 * Holds a discount type and amount from the type and discount keys. Both fields are final, so a
 * changed amount means a new object from withDiscount, which keeps the type.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Discount {
    @SerializedName("discount")
    public final double discount;
    @SerializedName("type")
    public final String type;

    /**
     * Private and rejects a null type, so withDiscount is the only way code builds one.
     */
    private Discount(String type, double discount) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.discount = discount;
    }

    public static Discount withDiscount(Discount discount, double value) {
        // Reading the source's type fails on a null source; the check then stops a null type,
        // which reflective binding could leave in a final field, from being copied.
        String type = discount.type;
        Intrinsics.checkNotNullParameter(type, "type");
        return new Discount(type, value);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Discount) && Intrinsics.areEqual(this.type, ((Discount) obj).type) && Double.compare(this.discount, ((Discount) obj).discount) == 0;
        }
        return true;
    }

    public final int hashCode() {
        String type = this.type;
        int typeHash = (type != null ? type.hashCode() : 0) * 31;
        long doubleToLongBits = Double.doubleToLongBits(this.discount);
        return typeHash + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Discount(type=");
        sb.append(this.type);
        sb.append(", discount=");
        sb.append(this.discount);
        sb.append(")");
        return sb.toString();
    }
}
