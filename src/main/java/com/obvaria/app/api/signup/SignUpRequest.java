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

    public SignUpRequest(String str, String str2, String str3, String str4) {
        super();
        // Name, phone and email must not be null; signedUpCountry may be null.
        Intrinsics.checkParameterIsNotNull(str, "name");
        Intrinsics.checkParameterIsNotNull(str2, "phone");
        Intrinsics.checkParameterIsNotNull(str3, "email");
        this.name = str;
        this.phone = str2;
        this.email = str3;
        this.signedUpCountry = str4;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if(!(obj instanceof SignUpRequest))
            {
                return false;
            }
            SignUpRequest signUpRequest = (SignUpRequest) obj;
            // All four fields take part, each compared with nulls allowed.
            if(!Intrinsics.areEqual(this.name, signUpRequest.name) || !Intrinsics.areEqual(this.phone, signUpRequest.phone) || !Intrinsics.areEqual(this.email, signUpRequest.email) || !Intrinsics.areEqual(this.signedUpCountry, signUpRequest.signedUpCountry)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        String str = this.name;
        int i = 0;
        // Field hashes are folded in declaration order with a factor of 31, null counting as 0,
        // matching equals.
        int hashCode = ((str != null ? str.hashCode() : 0) * 31);
        String str2 = this.phone;
        int hashCode2 = ((str2 != null ? str2.hashCode() : 0) + hashCode) * 31;
        String str3 = this.email;
        int hashCode3 = ((str3 != null ? str3.hashCode() : 0) + hashCode2) * 31;
        String str4 = this.signedUpCountry;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode3 + i;
    }

    public final String toString() {
        return new StringBuilder("SignUpRequest(name=").append(this.name).append(", phone=").append(this.phone).append(", email=").append(this.email).append(", signedUpCountry=").append(this.signedUpCountry).append(")").toString();
    }
}
