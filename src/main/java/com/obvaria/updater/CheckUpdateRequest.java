/*
 * Gson request body for an update check: six caller-supplied strings plus the OS name, OS version
 * and device label read from android.os.Build at construction. Gson serializes the private fields
 * under their SerializedName keys. Equality, hashing and toString cover only the six constructor
 * arguments. The three Build-derived fields are left out of them, and those fields come out the
 * same for any two requests built on one device.
 */
package com.obvaria.updater;

import kotlin.jvm.internal.Intrinsics;
import android.os.Build;

import com.google.gson.annotations.SerializedName;


public final class CheckUpdateRequest {
    @SerializedName("app_id")
    private String appId;
    @SerializedName("app_version")
    private String appVersion;
    @SerializedName("customer_email")
    private String customerEmail;
    @SerializedName("customer_id")
    private String customerId;
    @SerializedName("device")
    private final String device;
    @SerializedName("language")
    private String language;
    @SerializedName("os")
    private final String os;
    @SerializedName("os_version")
    private final String osVersion;
    @SerializedName("unique_id")
    private String uniqueId;

    public CheckUpdateRequest(String appVersion, String uniqueId, String customerId, String customerEmail, String language, String appId) {
        // Each Intrinsics check throws if its argument is null, so all six caller fields start
        // non-null.
        Intrinsics.checkParameterIsNotNull(appVersion, "appVersion");
        Intrinsics.checkParameterIsNotNull(uniqueId, "uniqueId");
        Intrinsics.checkParameterIsNotNull(customerId, "customerId");
        Intrinsics.checkParameterIsNotNull(customerEmail, "customerEmail");
        Intrinsics.checkParameterIsNotNull(language, "language");
        Intrinsics.checkParameterIsNotNull(appId, "appId");
        this.appVersion = appVersion;
        this.uniqueId = uniqueId;
        this.customerId = customerId;
        this.customerEmail = customerEmail;
        this.language = language;
        this.appId = appId;
        // os is the literal "android"; osVersion and device are final and fixed here from Build
        // values, unlike the six non-final fields.
        this.os = "android";
        String release = android.os.Build.VERSION.RELEASE;
        // Throws if Build.VERSION.RELEASE is null instead of storing null.
        Intrinsics.checkExpressionValueIsNotNull(release, "Build.VERSION.RELEASE");
        this.osVersion = release;
        // device is MANUFACTURER, one space, then MODEL; e.g. "abc" and "x1" give "abc x1".
        StringBuilder sb = new StringBuilder();
        sb.append(Build.MANUFACTURER);
        sb.append(" ");
        sb.append(Build.MODEL);
        this.device = sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CheckUpdateRequest)) {
                return false;
            }
            CheckUpdateRequest checkUpdateRequest = (CheckUpdateRequest) obj;
            // Compares the six constructor fields in constructor order, null-safe through
            // Intrinsics.areEqual.
            if (!Intrinsics.areEqual(this.appVersion, checkUpdateRequest.appVersion)) return false;
            if (!Intrinsics.areEqual(this.uniqueId, checkUpdateRequest.uniqueId)) return false;
            if (!Intrinsics.areEqual(this.customerId, checkUpdateRequest.customerId)) return false;
            if (!Intrinsics.areEqual(this.customerEmail, checkUpdateRequest.customerEmail)) return false;
            if (!Intrinsics.areEqual(this.language, checkUpdateRequest.language)) return false;
            if (!Intrinsics.areEqual(this.appId, checkUpdateRequest.appId)) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String appVersion = this.appVersion;
        int i = 0;
        int hashCode = appVersion != null ? appVersion.hashCode() : 0;
        String uniqueId = this.uniqueId;
        int hashCode2 = uniqueId != null ? uniqueId.hashCode() : 0;
        String customerId = this.customerId;
        int hashCode3 = customerId != null ? customerId.hashCode() : 0;
        String customerEmail = this.customerEmail;
        int hashCode4 = customerEmail != null ? customerEmail.hashCode() : 0;
        String language = this.language;
        int hashCode5 = language != null ? language.hashCode() : 0;
        String appId = this.appId;
        if (appId != null) {
            i = appId.hashCode();
        }
        // Folds each field hash as h*31 + next in the equals order, with null counting as 0; with
        // every field hashing to 1 the result is 29583456. Int arithmetic wraps on overflow.
        return (((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + i;
    }

    @Override
    public final String toString() {
        return "CheckUpdateRequest(appVersion=" + this.appVersion + ", uniqueId=" + this.uniqueId + ", customerId=" + this.customerId + ", customerEmail=" + this.customerEmail + ", language=" + this.language + ", appId=" + this.appId + ")";
    }
}
