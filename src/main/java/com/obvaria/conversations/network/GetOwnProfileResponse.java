/*
 * Gson-mapped envelope that carries a profile under "data" through the public data field, plus a
 * private error list and success flag. equals and hashCode delegate to the nested profile's own
 * field-by-field methods.
 */
package com.obvaria.conversations.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GetOwnProfileResponse {
    @SerializedName("data")
    public Profile data;
    @SerializedName("errors")
    private List<ConversationsError> errors;
    @SerializedName("success")
    private boolean success;

    public GetOwnProfileResponse() {
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof GetOwnProfileResponse)) {
                return false;
            }
            GetOwnProfileResponse response = (GetOwnProfileResponse) other;
            // Profile equality checks every profile field, so two responses differ even if only
            // one unread count differs.
            if (!Intrinsics.areEqual(this.data, response.data) || this.success != response.success || !Intrinsics.areEqual(this.errors, response.errors)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        Profile profile = this.data;
        int result = (profile != null ? profile.hashCode() : 0) * 31;
        // Uses the same 31-based fold as the other envelopes: payload, then the flag as 1 or 0,
        // then errors.
        int i = (result + (this.success ? 1 : 0)) * 31;
        List<ConversationsError> list = this.errors;
        return i + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "GetOwnProfileResponse(data=" + this.data + ", success=" + this.success + ", errors=" + this.errors + ")";
    }
}
