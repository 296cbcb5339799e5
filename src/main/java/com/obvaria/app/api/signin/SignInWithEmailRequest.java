/*
 * Carries the email for a sign-in request, which Gson serializes under the "email" key. Equality,
 * hashing and the text form all depend on that one value.
 */
package com.obvaria.app.api.signin;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class SignInWithEmailRequest
{
    @SerializedName("email")
    private String email;

    public SignInWithEmailRequest(String email) {
        this.email = email;
    }

    public final boolean equals(Object o) {
        if (this != o) {
            if(!(o instanceof SignInWithEmailRequest))
            {
                return false;
            }
            SignInWithEmailRequest signInWithEmailRequest = (SignInWithEmailRequest) o;
            if(!Intrinsics.areEqual(this.email, signInWithEmailRequest.email)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null email hashes to 0, which matches equals treating two null emails as equal.
     */
    public final int hashCode() {
        String str = this.email;
        return str != null ? str.hashCode() : 0;
    }

    public final String toString() {
        return new StringBuilder("SignInWithEmailRequest(email=").append(this.email).append(")").toString();
    }
}
