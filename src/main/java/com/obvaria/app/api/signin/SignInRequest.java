/*
 * Body of the OTP verification call: client name and secret, grant type, scopes, and the nested
 * otp_token/otp pair. The constructor requires all five values and every field is final, so equals
 * and hashCode stay stable for the object's lifetime.
 */
package com.obvaria.app.api.signin;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class SignInRequest {
    @SerializedName("client_name") private final String clientName;
    @SerializedName("client_secret") private final String clientSecret;
    @SerializedName("data") private final SignInRequestData data;
    @SerializedName("grant_type") private final String grantType;
    @SerializedName("scopes") private final String scopes;

    /**
     * The first four parameters are all Strings, so swapping grantType and scopes still compiles;
     * pass them in the order declared here.
     */
    public SignInRequest(String clientName, String clientSecret, String grantType, String scopes, SignInRequestData signInRequestData) {
        // Each check throws on null, naming the argument. The last check reports "data" rather
        // than the parameter name signInRequestData.
        Intrinsics.checkParameterIsNotNull(clientName, "clientName");
        Intrinsics.checkParameterIsNotNull(clientSecret, "clientSecret");
        Intrinsics.checkParameterIsNotNull(grantType, "grantType");
        Intrinsics.checkParameterIsNotNull(scopes, "scopes");
        Intrinsics.checkParameterIsNotNull(signInRequestData, "data");
        this.clientName = clientName;
        this.clientSecret = clientSecret;
        this.grantType = grantType;
        this.scopes = scopes;
        this.data = signInRequestData;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Compares all five fields, with the nested data compared through
            // SignInRequestData.equals.
            return (other instanceof SignInRequest)
                    && Intrinsics.areEqual(this.clientName, ((SignInRequest) other).clientName)
                    && Intrinsics.areEqual(this.clientSecret, ((SignInRequest) other).clientSecret)
                    && Intrinsics.areEqual(this.grantType, ((SignInRequest) other).grantType)
                    && Intrinsics.areEqual(this.scopes, ((SignInRequest) other).scopes)
                    && Intrinsics.areEqual(this.data, ((SignInRequest) other).data);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fold order is clientName, clientSecret, grantType, scopes, data. With five terms,
        // the first field's hash ends up multiplied by 31 to the fourth power.
        return ((((((((this.clientName != null ? this.clientName.hashCode() : 0) * 31)
                + (this.clientSecret != null ? this.clientSecret.hashCode() : 0)) * 31)
                + (this.grantType != null ? this.grantType.hashCode() : 0)) * 31)
                + (this.scopes != null ? this.scopes.hashCode() : 0)) * 31)
                + (this.data != null ? this.data.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The nested data is rendered through SignInRequestData.toString.
        return "SignInRequest(clientName=" + this.clientName
                + ", clientSecret=" + this.clientSecret
                + ", grantType=" + this.grantType
                + ", scopes=" + this.scopes
                + ", data=" + this.data + ")";
    }
}
