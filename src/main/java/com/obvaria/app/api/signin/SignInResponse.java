/*
 * Envelope of the verify call: a success flag, raw errors and the token payload in data. errors is
 * typed Object, so Gson accepts whatever JSON shape arrives (object, array or string) without a
 * parse failure.
 */
package com.obvaria.app.api.signin;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class SignInResponse {
    @SerializedName("data") public SignInResponseData data;
    @SerializedName("errors") private Object errors;
    @SerializedName("success") private boolean success;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SignInResponse)) {
                return false;
            }
            SignInResponse signInResponse = (SignInResponse) other;
            // data is compared through SignInResponseData.equals, which descends into Customer as
            // well.
            if (!Intrinsics.areEqual(this.data, signInResponse.data)
                    || this.success != signInResponse.success
                    || !Intrinsics.areEqual(this.errors, signInResponse.errors)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Example: null data, success false and null errors gives 0; success true instead gives
        // 31.
        int hashCode = ((((this.data != null ? this.data.hashCode() : 0) * 31)
                + (this.success ? 1 : 0)) * 31);
        if (this.errors != null) {
            i = this.errors.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "SignInResponse(data=" + this.data + ", success=" + this.success + ", errors=" + this.errors + ")";
    }
}
