/*
 * Payload with a message, a login_token, an expiry string, a masked phone number and a NextRetry
 * hint. It overrides none of equals, hashCode or toString, so instances compare by identity.
 */
package com.obvaria.app.api.signin;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class OtpSignInResponseData {
    @SerializedName("message")
    public final String message;
    @SerializedName("login_token") public final String token;

    @SerializedName("expires_in") private final String expiresIn;
    @SerializedName("next_retry") private final NextRetry nextRetry;
    @SerializedName("phone_number_masked") private final String phoneNumberMasked;

    /**
     * All five values must be non-null. This constructor is reached only through the byte overload
     * below.
     */
    private OtpSignInResponseData(String message, String token, String expiresIn, NextRetry nextRetry, String phoneNumberMasked) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intrinsics.checkParameterIsNotNull(token, "token");
        Intrinsics.checkParameterIsNotNull(expiresIn, "expiresIn");
        Intrinsics.checkParameterIsNotNull(nextRetry, "nextRetry");
        Intrinsics.checkParameterIsNotNull(phoneNumberMasked, "phoneNumberMasked");
        this.message = message;
        this.token = token;
        this.expiresIn = expiresIn;
        this.nextRetry = nextRetry;
        this.phoneNumberMasked = phoneNumberMasked;
    }

    public OtpSignInResponseData(byte b) {
        // Defaults are four empty strings and an empty NextRetry, so a default instance has no
        // null fields.
        this("", "", "", new NextRetry((byte) 0), "");
    }

    public OtpSignInResponseData() {
        // The no-arg form simply chains into the byte overload.
        this((byte) 0);
    }
}
