/*
 * Carries an id, a phone number and a verification code under the JSON keys "id", "phone" and
 * "verificationCode", and is compared, hashed and printed by all three fields.
 */
package com.obvaria.app.api.customer;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class SmsCodeVerifyRequest {
    @SerializedName("id")
    private String id;
    @SerializedName("phone")
    private String phone;
    @SerializedName("verificationCode")
    private String verificationCode;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Intrinsics.areEqual makes two null fields count as equal.
            return (obj instanceof SmsCodeVerifyRequest) && Intrinsics.areEqual(this.id, ((SmsCodeVerifyRequest) obj).id) && Intrinsics.areEqual(this.phone, ((SmsCodeVerifyRequest) obj).phone) && Intrinsics.areEqual(this.verificationCode, ((SmsCodeVerifyRequest) obj).verificationCode);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Null fields contribute 0; for id "a" with the other two null, the result is
        // (97*31+0)*31+0 = 93217.
        int hashCode = ((this.id != null ? this.id.hashCode() : 0) * 31) + (this.phone != null ? this.phone.hashCode() : 0);
        String verificationCode = this.verificationCode;
        if (verificationCode != null) {
            i = verificationCode.hashCode();
        }
        return (hashCode * 31) + i;
    }

    @Override
    public final String toString() {
        return "SmsCodeVerifyRequest(id=" + this.id + ", phone=" + this.phone + ", verificationCode=" + this.verificationCode + ")";
    }
}
