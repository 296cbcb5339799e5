/*
 * Reply to a cancellation, read from the "statusCode" and "message" keys, with equality and
 * hashing based on both.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class BookingCancelResponse {

    @SerializedName(value = "statusCode")
    private int statusCode;

    @SerializedName(value = "message")
    private String message;

    /**
     * Status 0 and a null message remain when the reply omits those keys.
     */
    public BookingCancelResponse() {
        this.statusCode = 0;
        this.message = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof BookingCancelResponse)) {
                return false;
            }
            BookingCancelResponse bookingCancelResponse = (BookingCancelResponse) o;
            // The message comparison is null-safe, so two replies with the same status and no
            // message are equal.
            if (this.statusCode != bookingCancelResponse.statusCode || !Intrinsics.areEqual(this.message, bookingCancelResponse.message)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.statusCode;
        // Integer.hashCode returns the int itself, so status 200 with a null message hashes to 200
        // * 31 + 0 = 6200.
        result = Integer.hashCode(result) * 31;

        result += this.message != null ? this.message.hashCode() : 0;

        return result;
    }

    @Override
    public String toString() {
        return "BookingCancelResponse(statusCode=" + this.statusCode + ", message=" + this.message + ")";
    }
}
