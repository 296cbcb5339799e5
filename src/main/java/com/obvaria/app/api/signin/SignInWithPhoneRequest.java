/*
 * Carries the phone number for a sign-in request under the Gson key "phone". Equality, hash and
 * text form are all based on that single string.
 */
package com.obvaria.app.api.signin;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class SignInWithPhoneRequest
{
    @SerializedName("phone")

    private final String phone;

    public SignInWithPhoneRequest(String phone) {
        // Rejects a null phone up front through Intrinsics.checkParameterIsNotNull, naming the parameter as "phone".
        Intrinsics.checkParameterIsNotNull(phone, "phone");

        this.phone = phone;
    }

    /**
     * The same instance returns true first. Any other type, or a different phone string, returns
     * false.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if(!(obj instanceof SignInWithPhoneRequest))
            {
                return false;
            }
            SignInWithPhoneRequest signInWithPhoneRequest = (SignInWithPhoneRequest) obj;
            if(!Intrinsics.areEqual(this.phone, signInWithPhoneRequest.phone)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the phone string's own hash, so equal phones always hash alike; a null phone maps to
     * 0.
     */
    public final int hashCode() {
        String str = this.phone;
        return str != null ? str.hashCode() : 0;
    }

    public final String toString() {
        return new StringBuilder("SignInWithPhoneRequest(phone=").append(this.phone).append(")").toString();
    }
}
