/*
 * Builds the Gson body for the sign-up POST, with name, phone, email and signed-up country keys.
 * Two requests are equal only when all four fields match.
 */
package com.obvaria.app.api.signup;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class SignUpRequest
{
    @SerializedName("name")
    private final String name;

    @SerializedName("phone")
    private final String phone;

    @SerializedName("email")
    private String email;

    @SerializedName("signed_up_country")
    private final String signedUpCountry;

    public SignUpRequest(String name, String phone, String email, String signedUpCountry) {
        super();
        // Construction fails here if name, phone or email is null. signedUpCountry has no check
        // and may be null.
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        Intrinsics.checkParameterIsNotNull(email, "email");
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.signedUpCountry = signedUpCountry;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if(!(obj instanceof SignUpRequest))
            {
                return false;
            }
            SignUpRequest signUpRequest = (SignUpRequest) obj;
            if(!Intrinsics.areEqual(this.name, signUpRequest.name) || !Intrinsics.areEqual(this.phone, signUpRequest.phone) || !Intrinsics.areEqual(this.email, signUpRequest.email) || !Intrinsics.areEqual(this.signedUpCountry, signUpRequest.signedUpCountry)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds the four field hashes as ((name * 31 + phone) * 31 + email) * 31 + country, counting
     * any null as 0. A null country adds 0 in the last step, so only the first three fields then
     * shape the result.
     */
    public final int hashCode() {
        String name = this.name;
        int i = 0;
        int hashCode = ((name != null ? name.hashCode() : 0) * 31);
        String phone = this.phone;
        int hashCode2 = ((phone != null ? phone.hashCode() : 0) + hashCode) * 31;
        String email = this.email;
        int hashCode3 = ((email != null ? email.hashCode() : 0) + hashCode2) * 31;
        String signedUpCountry = this.signedUpCountry;
        if (signedUpCountry != null) {
            i = signedUpCountry.hashCode();
        }
        return hashCode3 + i;
    }

    public final String toString() {
        return new StringBuilder("SignUpRequest(name=").append(this.name).append(", phone=").append(this.phone).append(", email=").append(this.email).append(", signedUpCountry=").append(this.signedUpCountry).append(")").toString();
    }
}
