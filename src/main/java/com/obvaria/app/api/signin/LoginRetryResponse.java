/*
 * Envelope Gson reads from the retry endpoint: a success flag, an error list and a data payload
 * with the new OTP details. The errors elements are declared as Object, so Gson keeps them as
 * generic JSON values (maps, strings, numbers, lists), and callers must inspect them at runtime.
 */
package com.obvaria.app.api.signin;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;


public final class LoginRetryResponse {
    @SerializedName("data") public LoginRetryResponseData data;
    @SerializedName("errors") private List<Object> errors;
    @SerializedName("success") private boolean success;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof LoginRetryResponse)) {
                return false;
            }
            LoginRetryResponse loginRetryResponse = (LoginRetryResponse) other;
            // Compares data through LoginRetryResponseData.equals; the errors lists are compared
            // element by element.
            if (!Intrinsics.areEqual(this.data, loginRetryResponse.data)
                    || this.success != loginRetryResponse.success
                    || !Intrinsics.areEqual(this.errors, loginRetryResponse.errors)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // The fold order is data, success, errors. For example, null data, success true and null
        // errors gives (0 * 31 + 1) * 31 + 0 = 31.
        int hashCode = ((((this.data != null ? this.data.hashCode() : 0) * 31)
                + (this.success ? 1 : 0)) * 31);
        if (this.errors != null) {
            i = this.errors.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "LoginRetryResponse(data=" + this.data + ", success=" + this.success + ", errors=" + this.errors + ")";
    }
}
