/*
 * Immutable money value made of a long and a currency string, sent under "value" and "currency". A
 * null currency is rejected through Intrinsics, and equality requires both the value and the
 * currency string to match.
 */
package com.obvaria.gopay.chat.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class Amount {
    @SerializedName("currency")
    private final String currency;
    @SerializedName("value")
    public final long value;

    /**
     * Arguments come as value then currency, the reverse of the field order. When currency is
     * null, checkNotNullParameter throws before any field is set.
     */
    public Amount(long value, String currency) {
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.value = value;
        this.currency = currency;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Amount)) {
            return false;
        }
        Amount amount = (Amount) obj;
        if (this.value == amount.value) {
            if (Intrinsics.areEqual(this.currency, amount.currency)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        long value = this.value;
        String currency = this.currency;
        // The folded value is multiplied by 31 and the currency hash is added, with 0 for a null
        // currency, which keeps the hash consistent with equals.
        return (((int) (value ^ (value >>> 32))) * 31) + (currency != null ? currency.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Amount(value=");
        sb.append(this.value);
        sb.append(", currency=");
        sb.append(this.currency);
        sb.append(")");
        return sb.toString();
    }
}
