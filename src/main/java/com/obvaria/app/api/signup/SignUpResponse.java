/*
 * Holds the sign-up reply mapped from "data", "success" and "errors". errors is an untyped Object,
 * so it holds whatever Gson builds for that key. equals and hashCode cover all three fields.
 */
package com.obvaria.app.api.signup;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class SignUpResponse
{
    @SerializedName("data")
    public SignUpResponseData data;

    @SerializedName("success")
    private boolean success;

    @SerializedName("errors")
    private Object errors;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if(!(obj instanceof SignUpResponse))
            {
                return false;
            }
            SignUpResponse signUpResponse = (SignUpResponse) obj;
            if(!Intrinsics.areEqual(this.data, signUpResponse.data) || (this.success != signUpResponse.success) || !Intrinsics.areEqual(this.errors, signUpResponse.errors)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Computes (data * 31 + success) * 31 + errors, with true counting as 1 and nulls as 0. Null
     * data and errors with success true give (0 + 1) * 31 + 0 = 31.
     */
    public final int hashCode() {
        SignUpResponseData signUpResponseData = this.data;
        int hashCode = (signUpResponseData != null ? signUpResponseData.hashCode() : 0) * 31;
        boolean success2 = this.success;
        int i = ((success2 ? 1 : 0) + hashCode) * 31;
        Object obj = this.errors;
        if (obj != null) {
            return i + obj.hashCode();
        }
        return i + 0;
    }

    public final String toString() {
        return new StringBuilder("SignUpResponse(data=").append(this.data).append(", success=").append(this.success).append(", errors=").append(this.errors).append(")").toString();
    }
}
