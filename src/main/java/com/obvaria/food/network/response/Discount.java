/*
 * Describes a discount rule through four strings keyed type, value, min_spend and max_discount;
 * type and value are private and the two limits are public. Both the public no-arg and public byte
 * constructors end in the private four-argument one with empty strings, so a default Discount
 * holds four empty, non-null values. Deal uses the byte form for its own default. Amounts stay
 * strings here, and nothing in the class parses them.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class Discount {

    @SerializedName("type")
    private final String type;

    @SerializedName("value")
    private final String value;

    @SerializedName("min_spend")
    public final String minSpend;

    @SerializedName("max_discount")
    public final String maxDiscount;

    private Discount(String type, String value, String minSpend, String maxDiscount) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(value, "value");
        Intrinsics.checkParameterIsNotNull(minSpend, "minSpend");
        Intrinsics.checkParameterIsNotNull(maxDiscount, "maxDiscount");
        this.type = type;
        this.value = value;
        this.minSpend = minSpend;
        this.maxDiscount = maxDiscount;
    }

    /**
     * The byte value is ignored; this is the form Deal calls with (byte) 0.
     */
    public Discount(byte b) {
        this("", "", "", "");
    }

    public Discount() {
        this((byte) 0);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Discount) {
                Discount discount = (Discount) obj;
                // All four strings must match under Intrinsics.areEqual. Two default Discounts are
                // therefore equal, which also makes two default Deals equal.
                if (!Intrinsics.areEqual(this.type, discount.type) || !Intrinsics.areEqual(this.value, discount.value) || !Intrinsics.areEqual(this.minSpend, discount.minSpend) || !Intrinsics.areEqual(this.maxDiscount, discount.maxDiscount)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        String type = this.type;
        int hashCode = (type != null ? type.hashCode() : 0) * 31;
        String value = this.value;
        int hashCode2 = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        String minSpend = this.minSpend;
        int hashCode3 = (hashCode2 + (minSpend != null ? minSpend.hashCode() : 0)) * 31;
        String maxDiscount = this.maxDiscount;
        // Four-field multiply-by-31 fold. A default instance has only empty strings, each hashing
        // to 0, so the whole result is 0.
        return hashCode3 + (maxDiscount != null ? maxDiscount.hashCode() : 0);
    }

    public final String toString() {
        return "Discount(type=" + this.type + ", value=" + this.value + ", minSpend=" + this.minSpend + ", maxDiscount=" + this.maxDiscount + ")";
    }
}
