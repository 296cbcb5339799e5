/*
 * Gson-mapped error entry holding four strings (code, message, title and severity) under the JSON
 * keys in the annotations. The public no-arg constructor chains to the private full one with empty
 * strings, so every field starts non-null, and Gson may then replace them from the JSON. equals,
 * hashCode and toString follow the four fields in declaration order.
 */
package com.obvaria.food.network.response.shuffle;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CardErrorResponse {
    @SerializedName("code")
    private final String errorCode;
    @SerializedName("message")
    private final String errorMessage;
    @SerializedName("error_title")
    private final String errorTitle;
    @SerializedName("message_severity")
    private final String messageSeverity;

    /**
     * All four checks run before any assignment, so a null argument throws before any field is
     * set.
     */
    private CardErrorResponse(String errorCode, String errorMessage, String errorTitle, String messageSeverity) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Intrinsics.checkNotNullParameter(errorTitle, "errorTitle");
        Intrinsics.checkNotNullParameter(messageSeverity, "messageSeverity");
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorTitle = errorTitle;
        this.messageSeverity = messageSeverity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CardErrorResponse) || !Intrinsics.areEqual(this.errorCode, ((CardErrorResponse) obj).errorCode) || !Intrinsics.areEqual(this.errorMessage, ((CardErrorResponse) obj).errorMessage) || !Intrinsics.areEqual(this.errorTitle, ((CardErrorResponse) obj).errorTitle) || !Intrinsics.areEqual(this.messageSeverity, ((CardErrorResponse) obj).messageSeverity)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Computes ((h(code) * 31 + h(message)) * 31 + h(title)) * 31 + h(severity), counting null as
     * 0; for code "a", message "b" and null title and severity that is (3105 * 31) * 31 = 2983905.
     */
    @Override
    public final int hashCode() {
        String errorCode = this.errorCode;
        int i = 0;
        int hashCode = (errorCode != null ? errorCode.hashCode() : 0) * 31;
        String errorMessage = this.errorMessage;
        int hashCode2 = (hashCode + (errorMessage != null ? errorMessage.hashCode() : 0)) * 31;
        String errorTitle = this.errorTitle;
        int hashCode3 = (hashCode2 + (errorTitle != null ? errorTitle.hashCode() : 0)) * 31;
        String messageSeverity = this.messageSeverity;
        if (messageSeverity != null) {
            i = messageSeverity.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CardErrorResponse(errorCode=");
        sb.append(this.errorCode);
        sb.append(", errorMessage=");
        sb.append(this.errorMessage);
        sb.append(", errorTitle=");
        sb.append(this.errorTitle);
        sb.append(", messageSeverity=");
        sb.append(this.messageSeverity);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Empty strings satisfy the non-null checks; the byte argument is ignored.
     */
    private CardErrorResponse(byte b) {
        this("", "", "", "");
    }

    /**
     * Public no-arg constructor; when Gson builds the object this way, keys missing from the JSON
     * leave the empty-string defaults in place.
     */
    public CardErrorResponse() {
        this((byte) 0);
    }
}
