/*
 * Gson model of one API error entry holding a code, title, message and severity, compared and
 * hashed by all four fields.
 */
package com.obvaria.network.apierror;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Error {
    @SerializedName("code")
    public String code;
    @SerializedName("message_severity")
    public String severity;
    @SerializedName("message")
    public String message;
    @SerializedName("message_title")
    public String title;

    /**
     * Parameter order is code, title, message, severity, not the field declaration order, so
     * positional callers must pass title second.
     */
    public Error(String code, String title, String message, String severity) {
        this.code = code;
        this.title = title;
        this.message = message;
        this.severity = severity;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Error) {
                Error error = (Error) obj;
                // Intrinsics.areEqual treats two nulls as equal, so errors missing the same fields
                // still compare equal.
                if (Intrinsics.areEqual(this.code, error.code) && Intrinsics.areEqual(this.title, error.title) && Intrinsics.areEqual(this.message, error.message) && Intrinsics.areEqual(this.severity, error.severity)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Accumulates code, title, message and severity in that order, multiplying by 31 between
     * fields and using 0 for a null; since the fields are public and mutable, changing one after
     * storing the object in a hash-based collection changes its hash.
     */
    public final int hashCode() {
        String code = this.code;
        int i = 0;
        int hashCode = (code != null ? code.hashCode() : 0) * 31;
        String title = this.title;
        int hashCode2 = (hashCode + (title != null ? title.hashCode() : 0)) * 31;
        String message = this.message;
        int hashCode3 = (hashCode2 + (message != null ? message.hashCode() : 0)) * 31;
        String severity = this.severity;
        if (severity != null) {
            i = severity.hashCode();
        }
        return hashCode3 + i;
    }

    public final String toString() {
        return "Error(code=" + this.code + ", title=" + this.title + ", message=" + this.message + ", severity=" + this.severity + ")";
    }
}
