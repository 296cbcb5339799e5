/*
 * Holds the sign-in verification reply that Gson maps from the "data" and "success" JSON keys.
 * equals, hashCode and toString are all based on those two fields. Both constructors start success
 * at false, and Gson then sets the fields from the JSON.
 */
package com.obvaria.app.api.signin;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class SignInVerificationTrigerredResponse
{
    @SerializedName("data")
    public final OtpSignInResponseData data;

    @SerializedName("success")
    private final boolean success;

    public SignInVerificationTrigerredResponse() {
        this.data = new OtpSignInResponseData((byte) 0);
        this.success = false;
    }

    /**
     * Wraps an existing data object instead of building a fresh one. Because it is private, only
     * code inside this class can call it.
     */
    private SignInVerificationTrigerredResponse(OtpSignInResponseData otpSignInResponseData) {
        this.data = otpSignInResponseData;
        this.success = false;
    }


    public final boolean equals(Object o) {
        if (this != o) {
            if(!(o instanceof SignInVerificationTrigerredResponse))
            {
                return false;
            }
            SignInVerificationTrigerredResponse signInVerificationTrigerredResponse = (SignInVerificationTrigerredResponse) o;
            // Two responses are equal only when both data (compared through Intrinsics.areEqual) and success
            // match; the same instance short-circuits to true.
            if(!Intrinsics.areEqual(this.data, signInVerificationTrigerredResponse.data) || (this.success == signInVerificationTrigerredResponse.success ? 1 : 0) == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Multiplies the data hash by 31 and adds 1 when success is true or 0 otherwise. For example,
     * null data with success true gives 0 * 31 + 1 = 1.
     */
    public final int hashCode() {
        OtpSignInResponseData otpSignInResponseData = this.data;
        int hashCode = (otpSignInResponseData != null ? otpSignInResponseData.hashCode() : 0) * 31;
        boolean success = this.success;
        int successHash = 0;
        if(success)
        {
            successHash = 1;
        }
        return hashCode + successHash;
    }

    public final String toString() {
        return new StringBuilder("SignInVerificationTrigerredResponse(data=").append(this.data).append(", success=").append(this.success).append(")").toString();
    }
}
