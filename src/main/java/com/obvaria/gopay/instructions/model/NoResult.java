/*
 * Gson model of a title and message pair with value equality, a combined hash and a readable
 * toString.
 */
package com.obvaria.gopay.instructions.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class NoResult {

    @SerializedName("title")
    public String title;
    @SerializedName("message")
    public String message;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NoResult) {
                NoResult noResult = (NoResult) obj;
                if (Intrinsics.areEqual(this.title, noResult.title) && Intrinsics.areEqual(this.message, noResult.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Result is 31 * hash(title) + hash(message), with 0 for either null. For example, "a" and "b"
     * give 3105.
     */
    public final int hashCode() {
        String title = this.title;
        int i = 0;
        int hashCode = (title != null ? title.hashCode() : 0) * 31;
        String message = this.message;
        if (message != null) {
            i = message.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "NoResult(title=" + this.title + ", message=" + this.message + ")";
    }
}
