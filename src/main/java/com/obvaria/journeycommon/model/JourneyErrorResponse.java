/*
 * Carries one error entry from a journey reply, with code, title, message and severity strings
 * mapped by Gson, plus value-based equals, hashCode and toString.
 */
package com.obvaria.journeycommon.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class JourneyErrorResponse {
    @SerializedName("code")
    private String code;
    /**
     * message and messageTitle are package-private, unlike code and messageSeverity, so other
     * classes in this package can read them directly.
     */
    @SerializedName("message")
    String message;
    @SerializedName("message_severity")
    private String messageSeverity;
    @SerializedName("message_title")
    String messageTitle;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof JourneyErrorResponse)) {
                return false;
            }
            JourneyErrorResponse journeyErrorResponse = (JourneyErrorResponse) obj;
            // Fields are compared in the order code, messageTitle, message, messageSeverity rather
            // than in declaration order. hashCode and toString follow the same order.
            if (!Intrinsics.areEqual(this.code, journeyErrorResponse.code) || !Intrinsics.areEqual(this.messageTitle, journeyErrorResponse.messageTitle) || !Intrinsics.areEqual(this.message, journeyErrorResponse.message) || !Intrinsics.areEqual(this.messageSeverity, journeyErrorResponse.messageSeverity)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String code = this.code;
        int i = 0;
        // For example, with only code set to "A" (hash 65), the hash is 65 * 31 = 2015, then 2015
        // * 31 = 62465, then 62465 * 31 = 1936415, plus 0 for the null messageSeverity.
        int hash1 = (code != null ? code.hashCode() : 0) * 31;
        String messageTitle = this.messageTitle;
        int hash2 = ((messageTitle != null ? messageTitle.hashCode() : 0) + hash1) * 31;
        String message = this.message;
        int hash3 = ((message != null ? message.hashCode() : 0) + hash2) * 31;
        String messageSeverity = this.messageSeverity;
        if (messageSeverity != null) {
            i = messageSeverity.hashCode();
        }
        return hash3 + i;
    }

    @Override
    public final String toString() {
        return "JourneyErrorResponse(code=" + this.code + ", messageTitle=" + this.messageTitle + ", message=" + this.message + ", messageSeverity=" + this.messageSeverity + ")";
    }
}
