/*
 * Request body for the retry call, carrying one otp_token that Gson writes as {"otp_token": ...}.
 * Equality and hashing depend on that token alone.
 */
package com.obvaria.app.api.signin;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class LoginRetryRequest {
    @SerializedName("otp_token") private final String otpToken;

    public LoginRetryRequest(String otpToken) {
        // Throws at construction when otpToken is null, so a request built here always carries a
        // token.
        Intrinsics.checkParameterIsNotNull(otpToken, "otpToken");
        this.otpToken = otpToken;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Identity first, then type and token match, where two null tokens count as equal.
            return (other instanceof LoginRetryRequest)
                    && Intrinsics.areEqual(this.otpToken, ((LoginRetryRequest) other).otpToken);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.otpToken != null ? this.otpToken.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "LoginRetryRequest(otpToken=" + this.otpToken + ")";
    }
}
