/*
 * Holds an amount, a currency and a token read from the amount, currency and token keys, the
 * payload of a cancel-estimate response. The constructor and withAmount both refuse a null
 * currency or token. withAmount builds a fresh copy with only the amount changed.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CancelEstimateResponseData {
    @SerializedName("amount")
    public double amount;
    @SerializedName("currency")
    public String currency;
    @SerializedName("token")
    public String token;

    public CancelEstimateResponseData(double amount, String currency, String token) {
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(token, "token");
        this.amount = amount;
        this.currency = currency;
        this.token = token;
    }

    public static CancelEstimateResponseData withAmount(CancelEstimateResponseData data, double amount) {
        String currency = data.currency;
        String token = data.token;
        // The fields are public and non-final, so they may have been set to null after
        // construction; these checks reject such a source instead of copying the nulls.
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(token, "token");
        return new CancelEstimateResponseData(amount, currency, token);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, which
            // matches the bit-based hash below.
            return (obj instanceof CancelEstimateResponseData) && Double.compare(this.amount, ((CancelEstimateResponseData) obj).amount) == 0 && Intrinsics.areEqual(this.currency, ((CancelEstimateResponseData) obj).currency) && Intrinsics.areEqual(this.token, ((CancelEstimateResponseData) obj).token);
        }
        return true;
    }

    public final int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.amount);
        // Folds the 64 bits of the amount into an int the same way Double.hashCode does; for 1.0
        // this gives 1072693248 before the multiply by 31.
        int amountHash = ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31;
        String currency = this.currency;
        int tokenHash = 0;
        int currencyHash = (amountHash + (currency != null ? currency.hashCode() : 0)) * 31;
        String token = this.token;
        if (token != null) {
            tokenHash = token.hashCode();
        }
        return currencyHash + tokenHash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CancelEstimateResponseData(amount=");
        sb.append(this.amount);
        sb.append(", currency=");
        sb.append(this.currency);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(")");
        return sb.toString();
    }
}
