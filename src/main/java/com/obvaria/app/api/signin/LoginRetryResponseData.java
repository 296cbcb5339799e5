/*
 * Payload of a retry response: the fresh otp_token, its expiry and code length, and a NextState
 * telling the client its next step. All four fields feed equals and hashCode.
 */
package com.obvaria.app.api.signin;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class LoginRetryResponseData {
    @SerializedName("next_state") public NextState nextState;
    /**
     * Private ints with no accessors here; a key absent from the JSON leaves them at 0.
     */
    @SerializedName("otp_expires_in") private int otpExpiresIn;
    @SerializedName("otp_length") private int otpLength;
    @SerializedName("otp_token") public String otpToken;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof LoginRetryResponseData)) {
                return false;
            }
            LoginRetryResponseData loginRetryResponseData = (LoginRetryResponseData) other;
            // nextState is compared through NextState.equals, so both its state string and its
            // timer must match.
            if (!Intrinsics.areEqual(this.otpToken, loginRetryResponseData.otpToken)
                    || this.otpExpiresIn != loginRetryResponseData.otpExpiresIn
                    || this.otpLength != loginRetryResponseData.otpLength
                    || !Intrinsics.areEqual(this.nextState, loginRetryResponseData.nextState)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: token "a", expires 60, length 6 and null nextState gives ((97 * 31 + 60) * 31 +
        // 6) * 31 + 0 = 2947573.
        return ((((((this.otpToken != null ? this.otpToken.hashCode() : 0) * 31)
                + this.otpExpiresIn) * 31)
                + this.otpLength) * 31)
                + (this.nextState != null ? this.nextState.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "LoginRetryResponseData(otpToken=" + this.otpToken + ", otpExpiresIn=" + this.otpExpiresIn
                + ", otpLength=" + this.otpLength + ", nextState=" + this.nextState + ")";
    }
}
