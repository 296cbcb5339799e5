/*
 * Holds an error payload parsed by Gson from the code, message, error_title and message_severity
 * keys, with value equality across all four strings.
 */
package com.obvaria.shuffle.api;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;


public final class CardError {
    /**
     * The private fields have no setters; a Gson parse fills them by these serialized names, and
     * any key absent from the JSON leaves its field null.
     */
    @SerializedName(
            value = "code"
    )
    private String errorCode;
    @SerializedName(
            value = "message"
    )
    private String errorMessage;
    @SerializedName(
            value = "error_title"
    )
    private String errorTitle;
    @SerializedName(
            value = "message_severity"
    )
    private String messageSeverity;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof CardError) {
                // Each field is compared with null-safe equality, so two nulls match and null
                // never equals a non-null string.
                return Intrinsics.areEqual(this.errorCode, ((CardError) other).errorCode) && (Intrinsics.areEqual(this.errorMessage, ((CardError) other).errorMessage)) && (Intrinsics.areEqual(this.errorTitle, ((CardError) other).errorTitle)) && Intrinsics.areEqual(this.messageSeverity, ((CardError) other).messageSeverity);
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // Builds the usual 31-based hash in field order with null counted as 0; with only
        // errorCode = "a" (hash 97) it gives 97 * 31 * 31 * 31 = 2889727.
        String value = this.errorCode;
        int code = value != null ? value.hashCode() : 0;
        code *= 31;
        value = this.errorMessage;
        code = ((code + (value != null ? value.hashCode() : 0)) * 31);
        value = this.errorTitle;
        code = ((code + (value != null ? value.hashCode() : 0)) * 31);
        value = this.messageSeverity;
        code += value != null ? value.hashCode() : 0;
        return code;
    }

    @Override
    public String toString() {
        return "CardError(errorCode=" + this.errorCode + ", errorMessage=" + this.errorMessage + ", errorTitle=" + this.errorTitle + ", messageSeverity=" + this.messageSeverity + ")";
    }
}
