/*
 * Gson-mapped response wrapper pairing a nested payload under "data" with a "success" flag.
 * Callers read the payload through the public data field, which stays null when the JSON has no
 * "data" key.
 */
package com.obvaria.conversations.network;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CreateGroupBookingChannelResponse {
    @SerializedName("data")
    public final CreateGroupBookingChannelSuccessResponse data = null;
    @SerializedName("success")
    private final boolean success;

    public CreateGroupBookingChannelResponse() {
        success = false;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CreateGroupBookingChannelResponse)) {
                return false;
            }
            CreateGroupBookingChannelResponse response = (CreateGroupBookingChannelResponse) other;
            // A null payload equals only another null payload, and the success flags must match
            // exactly.
            if (!Intrinsics.areEqual(this.data, response.data) || this.success != response.success) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        CreateGroupBookingChannelSuccessResponse createGroupBookingChannelSuccessResponse = this.data;
        // Payload hash times 31, plus 1 for success or 0 for failure; a null payload with success
        // true hashes to 1.
        int result = (createGroupBookingChannelSuccessResponse != null ? createGroupBookingChannelSuccessResponse.hashCode() : 0) * 31;
        return result + (this.success ? 1 : 0);
    }

    @Override
    public String toString() {
        return "CreateGroupBookingChannelResponse(data=" + this.data + ", success=" + this.success + ")";
    }
}
