package com.obvaria.gopay.sdk.widget.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


/**
 * Error payload with five optional strings. All are private with no accessors in this class, so
 * they are read only through equals, hashCode and toString.
 */
public final class GoPayErrorResponse {
    @SerializedName("code")
    private String code;

    @SerializedName("message")
    private String message;

    @SerializedName(value = "message_title")
    private String messageTitle;

    @SerializedName("message_severity")
    private String messageSeverity;

    @SerializedName("element_code")
    private String elementCode;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GoPayErrorResponse) {
                GoPayErrorResponse response = (GoPayErrorResponse) other;
                // Every field takes part, so errors with the same code but different messages are
                // not equal.
                return Intrinsics.areEqual(code, response.code) && Intrinsics.areEqual(
                        message, response.message) && Intrinsics.areEqual(messageTitle,
                        response.messageTitle)
                        && Intrinsics.areEqual(messageSeverity, response.messageSeverity)
                        && Intrinsics.areEqual(elementCode, response.elementCode);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The five fields are folded in declaration order with factor 31, 0 for null. An all-null
        // error hashes to 0.
        return ((((((((code != null ? code.hashCode() : 0) * 31) + (message != null ? message.hashCode() : 0)) * 31)
                + (messageTitle != null ? messageTitle.hashCode() : 0)) * 31)
                + (messageSeverity != null ? messageSeverity.hashCode() : 0)) * 31)
                + (elementCode != null ? elementCode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "GoPayErrorResponse(code=" + code + ", message=" + message + ", messageTitle="
                + messageTitle + ", messageSeverity=" + messageSeverity + ", elementCode="
                + elementCode + ")";
    }
}
