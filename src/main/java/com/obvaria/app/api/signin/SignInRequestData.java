/*
 * Pairs the otp_token issued by the server with the code the user entered; SignInRequest nests
 * this object under "data".
 */
package com.obvaria.app.api.signin;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class SignInRequestData {
    @SerializedName("otp_token") private final String otp_token;
    @SerializedName("otp") private final String otp;

    /**
     * Both values are required and null throws. otp is kept as a string, so leading zeros survive:
     * "0123" stays four characters.
     */
    public SignInRequestData(String otp_token, String otp) {
        Intrinsics.checkParameterIsNotNull(otp_token, "otp_token");
        Intrinsics.checkParameterIsNotNull(otp, "otp");
        this.otp_token = otp_token;
        this.otp = otp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof SignInRequestData)
                    && Intrinsics.areEqual(this.otp_token, ((SignInRequestData) other).otp_token)
                    && Intrinsics.areEqual(this.otp, ((SignInRequestData) other).otp);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: otp_token "a" and otp "b" gives 97 * 31 + 98 = 3105.
        return ((this.otp_token != null ? this.otp_token.hashCode() : 0) * 31)
                + (this.otp != null ? this.otp.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SignInRequestData(otp_token=" + this.otp_token + ", otp=" + this.otp + ")";
    }
}
