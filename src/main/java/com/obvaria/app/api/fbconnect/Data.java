/*
 * Message payload under the JSON key "message". Only the no-argument constructor is public, and it
 * sets the message to an empty string.
 */
package com.obvaria.app.api.fbconnect;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class Data {
    @SerializedName("message")
    private final String message;

    /**
     * Private, so code outside this class can build a Data only through the no-argument
     * constructor.
     */
    private Data(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        this.message = message;
    }

    private Data(byte b) {
        this("");
    }

    public Data() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Data) && Intrinsics.areEqual(this.message, ((Data) obj).message);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        if (this.message != null) {
            return this.message.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "Data(message=" + this.message + ")";
    }
}
