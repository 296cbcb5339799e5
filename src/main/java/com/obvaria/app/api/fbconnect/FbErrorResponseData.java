/*
 * Holds eight fields set from JSON: a request token, an email, a name, a verification token, an
 * otp token, otp lifetime and length, and a next state. FbLoginErrorResponse carries it under
 * "data". equals, hashCode and toString cover all eight fields in an order that differs from the
 * declaration order.
 */
package com.obvaria.app.api.fbconnect;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class FbErrorResponseData {
    @SerializedName("otp_expires_in")
    private int otpExpiresIn;

    /**
     * The field named phone is bound to the JSON key "device_verification_token", so that key's
     * value lands here.
     */
    @SerializedName("device_verification_token")
    public String phone;

    @SerializedName("facebook_email")
    public String facebookEmail;

    @SerializedName("facebook_name")
    public String facebookName;

    @SerializedName("facebook_request_token")
    public String facebookRequestToken;

    @SerializedName("otp_length")
    private int otpLength;

    /**
     * Compared with Intrinsics.areEqual and hashed with its own hashCode when non-null.
     */
    @SerializedName("next_state")
    private NextState nextState;

    @SerializedName("otp_token")
    public String otpToken;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // The two int fields are compared with ==, the others with the null-safe
            // Intrinsics.areEqual.
            return (obj instanceof FbErrorResponseData) && Intrinsics.areEqual(this.facebookRequestToken, ((FbErrorResponseData) obj).facebookRequestToken) && Intrinsics.areEqual(this.facebookEmail, ((FbErrorResponseData) obj).facebookEmail) && Intrinsics.areEqual(this.facebookName, ((FbErrorResponseData) obj).facebookName) && Intrinsics.areEqual(this.phone, ((FbErrorResponseData) obj).phone) && Intrinsics.areEqual(this.otpToken, ((FbErrorResponseData) obj).otpToken) && this.otpExpiresIn == ((FbErrorResponseData) obj).otpExpiresIn && this.otpLength == ((FbErrorResponseData) obj).otpLength && Intrinsics.areEqual(this.nextState, ((FbErrorResponseData) obj).nextState);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Folds in the order facebookRequestToken, facebookEmail, facebookName, phone, otpToken,
        // otpExpiresIn, otpLength, nextState, multiplying by 31 between steps.
        int hashCode = (this.facebookRequestToken != null ? this.facebookRequestToken.hashCode() : 0) * 31;
        int hashCode2 = ((this.facebookEmail != null ? this.facebookEmail.hashCode() : 0) + hashCode) * 31;
        hashCode = ((this.facebookName != null ? this.facebookName.hashCode() : 0) + hashCode2) * 31;
        hashCode2 = ((this.phone != null ? this.phone.hashCode() : 0) + hashCode) * 31;
        hashCode = ((this.otpToken != null ? this.otpToken.hashCode() : 0) + hashCode2) * 31;
        // With every reference null, otpExpiresIn 60 and otpLength 4, this gives ((0+60)*31+4)*31
        // = 57784, which is returned unchanged.
        hashCode2 = ((hashCode + this.otpExpiresIn) * 31 + this.otpLength) * 31;
        if (this.nextState != null) {
            i = this.nextState.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        return "FbErrorResponseData(facebookRequestToken=" + this.facebookRequestToken + ", facebookEmail=" + this.facebookEmail + ", facebookName=" + this.facebookName + ", phone=" + this.phone + ", otpToken=" + this.otpToken + ", otpExpiresIn=" + this.otpExpiresIn + ", otpLength=" + this.otpLength + ", nextState=" + this.nextState + ")";
    }
}
