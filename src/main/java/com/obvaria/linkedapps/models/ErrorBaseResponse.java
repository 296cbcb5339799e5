/*
 * Gson model for one error entry (code, message, severity, title). Value equality and hashing
 * cover all four strings, and null fields are allowed throughout.
 */
package com.obvaria.linkedapps.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorBaseResponse {
    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    @SerializedName("message_severity")
    private String messageSeverity;
    @SerializedName("message_title")
    private String messageTitle;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ErrorBaseResponse) {
                ErrorBaseResponse errorBaseResponse = (ErrorBaseResponse) obj;
                // Intrinsics.areEqual treats two nulls as equal. Fields are compared in the same
                // order that hashCode and toString use, which differs from the declaration order.
                if (Intrinsics.areEqual(this.code, errorBaseResponse.code) && Intrinsics.areEqual(this.message, errorBaseResponse.message) && Intrinsics.areEqual(this.messageTitle, errorBaseResponse.messageTitle) && Intrinsics.areEqual(this.messageSeverity, errorBaseResponse.messageSeverity)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String code = this.code;
        int i = 0;
        // Each step adds a field's hash (0 for null) and multiplies by 31. With only code = "a"
        // set, the result is 97 × 29791 = 2889727, and with all fields null it is 0.
        int hashCode = (code != null ? code.hashCode() : 0) * 31;
        String message = this.message;
        int hashCode2 = (hashCode + (message != null ? message.hashCode() : 0)) * 31;
        String messageTitle = this.messageTitle;
        int hashCode3 = (hashCode2 + (messageTitle != null ? messageTitle.hashCode() : 0)) * 31;
        String messageSeverity = this.messageSeverity;
        if (messageSeverity != null) {
            i = messageSeverity.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public final String toString() {
        return "ErrorBaseResponse(code=" + this.code + ", message=" + this.message + ", messageTitle=" + this.messageTitle + ", messageSeverity=" + this.messageSeverity + ")";
    }
}
