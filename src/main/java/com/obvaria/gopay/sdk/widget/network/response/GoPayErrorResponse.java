/*
 * Gson model for an error body with the keys code, message, message_title, message_severity and
 * element_code. The no-argument constructor leaves every field null for Gson to fill, and the
 * five-argument one sets them in declaration order for callers building an error directly. equals,
 * hashCode and toString cover all five fields.
 */
package com.obvaria.gopay.sdk.widget.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


/**
 * Error payload with five optional strings, read directly by GoPayError.
 */
public final class GoPayErrorResponse {
    @SerializedName("code")
    public String code;

    @SerializedName("message")
    public String message;

    @SerializedName(value = "message_title")
    public String messageTitle;

    @SerializedName("message_severity")
    public String messageSeverity;

    @SerializedName("element_code")
    public String elementCode;

    public GoPayErrorResponse() {
    }

    /**
     * Arguments are stored without checks, so any of them may be null, the same as a parsed body
     * with missing keys.
     */
    public GoPayErrorResponse(String code, String message, String messageTitle, String messageSeverity,
            String elementCode) {
        this.code = code;
        this.message = message;
        this.messageTitle = messageTitle;
        this.messageSeverity = messageSeverity;
        this.elementCode = elementCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GoPayErrorResponse) {
                GoPayErrorResponse response = (GoPayErrorResponse) other;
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
        // A five-step 31 fold in the order used by equals; e.g. with only code "E" set the hash is
        // 69 * 31^4 = 63,722,949.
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
