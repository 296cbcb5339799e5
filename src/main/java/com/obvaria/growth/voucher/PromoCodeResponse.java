/*
 * Gson model for the promotion enrollment reply: payload data, a primitive success flag and a list
 * of API errors. Equality and hashing cover all three fields.
 */
package com.obvaria.growth.voucher;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import com.obvaria.network.apierror.Error;

import kotlin.jvm.internal.Intrinsics;

public final class PromoCodeResponse {

    @SerializedName("data")
    public PromoCodeResponseData data;

    /**
     * Primitive boolean, so a reply that lacks the success key leaves it false instead of null.
     */
    @SerializedName("success")
    private boolean success;

    @SerializedName("errors")
    private List<Error> errors;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PromoCodeResponse) {
                PromoCodeResponse promoCodeResponse = (PromoCodeResponse) obj;
                // success is compared with ==, while data and errors go through
                // Intrinsics.areEqual, which accepts nulls.
                if (Intrinsics.areEqual(this.data, promoCodeResponse.data) && this.success == promoCodeResponse.success && Intrinsics.areEqual(this.errors, promoCodeResponse.errors)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PromoCodeResponseData promoCodeResponseData = this.data;
        int i = 0;
        int hashCode = (promoCodeResponseData != null ? promoCodeResponseData.hashCode() : 0) * 31;
        boolean success = this.success;
        if (success) {
            success = true;
        }
        // true adds 1 and false adds 0 before the next multiply. For example, null data, success
        // true and null errors give (0 + 1) * 31 = 31.
        int result = (hashCode + (success ? 1 : 0)) * 31;
        List<Error> errors = this.errors;
        if (errors != null) {
            i = errors.hashCode();
        }
        // errors adds its list hash, or 0 when null, with no further multiply.
        return result + i;
    }

    @Override
    public final String toString() {
        return "PromoCodeResponse(data=" + this.data + ", success=" + this.success + ", errors=" + this.errors + ")";
    }
}
