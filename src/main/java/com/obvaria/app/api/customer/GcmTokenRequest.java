/*
 * Immutable request body that carries an application id, a push token, its type and a device id.
 * The @SerializedName keys fix the JSON names Gson reads and writes. equals, hashCode and toString
 * all cover the same four fields.
 */
package com.obvaria.app.api.customer;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class GcmTokenRequest {
    @SerializedName("application_id")
    private final String applicationId;
    @SerializedName("push_token")
    private final String pushToken;
    @SerializedName("push_token_type")
    private final String pushTokenType;
    @SerializedName("device_id")
    private final String deviceId;

    /**
     * Every argument is rejected with an exception when null, so an instance built here never
     * holds a null field.
     */
    public GcmTokenRequest(String applicationId, String pushToken, String pushTokenType, String deviceId) {
        Intrinsics.checkParameterIsNotNull(applicationId, "applicationId");
        Intrinsics.checkParameterIsNotNull(pushToken, "pushToken");
        Intrinsics.checkParameterIsNotNull(pushTokenType, "pushTokenType");
        Intrinsics.checkParameterIsNotNull(deviceId, "deviceId");
        this.applicationId = applicationId;
        this.pushToken = pushToken;
        this.pushTokenType = pushTokenType;
        this.deviceId = deviceId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Each field goes through Intrinsics.areEqual, which treats two nulls as equal and
            // otherwise calls equals.
            return (obj instanceof GcmTokenRequest) && Intrinsics.areEqual(this.applicationId, ((GcmTokenRequest) obj).applicationId) && Intrinsics.areEqual(this.pushToken, ((GcmTokenRequest) obj).pushToken) && Intrinsics.areEqual(this.pushTokenType, ((GcmTokenRequest) obj).pushTokenType) && Intrinsics.areEqual(this.deviceId, ((GcmTokenRequest) obj).deviceId);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Folds the fields in declaration order with multiplier 31; with every field "a" (hash 97)
        // the result is ((97*31+97)*31+97)*31+97 = 2986048.
        int hashCode = ((this.applicationId != null ? this.applicationId.hashCode() : 0) * 31) + (this.pushToken != null ? this.pushToken.hashCode() : 0);
        int hashCode2 = (hashCode * 31) + (this.pushTokenType != null ? this.pushTokenType.hashCode() : 0);
        String deviceId = this.deviceId;
        if (deviceId != null) {
            i = deviceId.hashCode();
        }
        return (hashCode2 * 31) + i;
    }

    @Override
    public final String toString() {
        return "GcmTokenRequest(applicationId=" + this.applicationId + ", pushToken=" + this.pushToken + ", pushTokenType=" + this.pushTokenType + ", deviceId=" + this.deviceId + ")";
    }
}
