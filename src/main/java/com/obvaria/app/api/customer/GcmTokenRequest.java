package com.obvaria.app.api.customer;

import com.google.gson.annotations.SerializedName;

import app.core.OS;

public final class GcmTokenRequest {
    @SerializedName("application_id")
    private final String applicationId;
    @SerializedName("push_token")
    private final String pushToken;
    @SerializedName("push_token_type")
    private final String pushTokenType;
    @SerializedName("device_id")
    private final String deviceId;

    public GcmTokenRequest(String applicationId, String pushToken, String pushTokenType, String deviceId) {
        OS.ˋ(applicationId, "applicationId");
        OS.ˋ(pushToken, "pushToken");
        OS.ˋ(pushTokenType, "pushTokenType");
        OS.ˋ(deviceId, "deviceId");
        this.applicationId = applicationId;
        this.pushToken = pushToken;
        this.pushTokenType = pushTokenType;
        this.deviceId = deviceId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof GcmTokenRequest) && OS.ˎ((Object) this.applicationId, (Object) ((GcmTokenRequest) obj).applicationId) && OS.ˎ((Object) this.pushToken, (Object) ((GcmTokenRequest) obj).pushToken) && OS.ˎ((Object) this.pushTokenType, (Object) ((GcmTokenRequest) obj).pushTokenType) && OS.ˎ((Object) this.deviceId, (Object) ((GcmTokenRequest) obj).deviceId);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // The fields fold in declaration order, each step multiplying by 31, and a null field
        // counts as 0. Reordering the fields changes the hash but keeps it consistent with equals,
        // since both cover the same four fields.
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
