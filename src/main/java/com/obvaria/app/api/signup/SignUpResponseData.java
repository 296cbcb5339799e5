/*
 * Holds the payload of a sign-up reply, each part read from its own JSON key: a message, the OTP
 * token, its expiry, the expected OTP length and a nested NextRetry. equals and hashCode cover all
 * five fields.
 */
package com.obvaria.app.api.signup;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class SignUpResponseData
{
    @SerializedName("message")
    public String message;

    @SerializedName("otp_token")
    public String otpToken;

    @SerializedName("expires_in")
    private int expiresIn;

    @SerializedName("otp_length")
    private int otpLength;

    @SerializedName("next_retry")
    private NextRetry nextRetry;

    /**
     * The int fields keep the default 0 until deserialization sets them.
     */
    public SignUpResponseData() {
        this.message = null;
        this.otpToken = null;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if(!(obj instanceof SignUpResponseData))
            {
                return false;
            }
            SignUpResponseData signUpResponseData = (SignUpResponseData) obj;
            if(!Intrinsics.areEqual(this.message, signUpResponseData.message) || !Intrinsics.areEqual(this.otpToken, signUpResponseData.otpToken) || (this.expiresIn != signUpResponseData.expiresIn) || (this.otpLength != signUpResponseData.otpLength) || !Intrinsics.areEqual(this.nextRetry, signUpResponseData.nextRetry)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds the five fields left to right, multiplying by 31 between steps and counting nulls as
     * 0. With all references null, expiresIn 60 and otpLength 4, the steps are 0, then 60 * 31 + 4
     * = 1864, then 1864 * 31 = 57784.
     */
    public final int hashCode() {
        String message = this.message;
        int i = 0;
        int hashCode = ((message != null ? message.hashCode() : 0) * 31);
        String otpToken = this.otpToken;
        if (otpToken != null) {
            i = otpToken.hashCode();
        }
        int result = ((((hashCode + i) * 31) + this.expiresIn) * 31) + this.otpLength;
        NextRetry nextRetry2 = this.nextRetry;
        return result * 31 + (nextRetry2 != null ? nextRetry2.hashCode() : 0);
    }

    public final String toString() {
        return new StringBuilder("SignUpResponseData(message=").append(this.message).append(", otpToken=").append(this.otpToken).append(", expiresIn=").append(this.expiresIn).append(", otpLength=").append(this.otpLength).append(", nextRetry=").append(this.nextRetry).append(")").toString();
    }
}
