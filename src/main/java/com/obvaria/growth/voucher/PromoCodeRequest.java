/*
 * Gson request body that sends one promo code under the key promo_code, with equality and hashing
 * on that code alone.
 */
package com.obvaria.growth.voucher;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PromoCodeRequest {

    @SerializedName("promo_code")
    private final String promocode;

    public PromoCodeRequest(String promocode) {
        // Kotlin's check throws at once for a null promocode and names the parameter, so no
        // instance is built here with a null code.
        Intrinsics.checkParameterIsNotNull(promocode, "promocode");
        this.promocode = promocode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PromoCodeRequest) && Intrinsics.areEqual(this.promocode, ((PromoCodeRequest) obj).promocode);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String promocode = this.promocode;
        // A null code hashes to 0, in line with equals treating two nulls as equal.
        if (promocode != null) {
            return promocode.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "PromoCodeRequest(promocode=" + this.promocode + ")";
    }
}
