/*
 * Request body pairing a device verification token with an otp, as passed to
 * FbConnectApi.imprintDevice. equals, hashCode and toString use both fields.
 */
package com.obvaria.app.api.fbconnect;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class DeviceImprintingRequest {
    @SerializedName("device_verification_token")
    private final String deviceVerificationToken;
    @SerializedName("otp")
    private final String otp;

    /**
     * Ignores its byte and passes two empty strings, giving the public no-argument constructor a
     * value for each final field.
     */
    private DeviceImprintingRequest(byte b) {
        this("", "");
    }

    /**
     * The JSON keys are device_verification_token and otp. Both arguments pass through Intrinsics.checkParameterIsNotNull before
     * they are stored.
     */
    public DeviceImprintingRequest(String deviceVerificationToken, String otp) {
        Intrinsics.checkParameterIsNotNull(deviceVerificationToken, "deviceVerificationToken");
        Intrinsics.checkParameterIsNotNull(otp, "otp");
        this.deviceVerificationToken = deviceVerificationToken;
        this.otp = otp;
    }

    /**
     * Goes through the byte overload, so both fields are empty strings rather than null.
     */
    public DeviceImprintingRequest() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DeviceImprintingRequest) && Intrinsics.areEqual(this.deviceVerificationToken, ((DeviceImprintingRequest) obj).deviceVerificationToken) && Intrinsics.areEqual(this.otp, ((DeviceImprintingRequest) obj).otp);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Computes the token hash times 31 plus the otp hash; token "a" (97) and otp "b" (98) give
        // 97*31+98 = 3105.
        int hashCode = (this.deviceVerificationToken != null ? this.deviceVerificationToken.hashCode() : 0) * 31;
        String otp = this.otp;
        if (otp != null) {
            i = otp.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "DeviceImprintingRequest(deviceVerificationToken=" + this.deviceVerificationToken + ", otp=" + this.otp + ")";
    }
}
