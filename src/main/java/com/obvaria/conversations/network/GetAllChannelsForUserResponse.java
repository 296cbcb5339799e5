/*
 * Gson-mapped response envelope with a channel payload ("data"), an error list ("errors") and a
 * "success" flag. equals and hashCode include all three fields, and both methods visit them in the
 * same order.
 */
package com.obvaria.conversations.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GetAllChannelsForUserResponse {
    @SerializedName("data")
    private ChannelsResponseData data;
    @SerializedName("errors")
    private List<ConversationsError> errors;
    @SerializedName("success")
    private boolean success;

    public GetAllChannelsForUserResponse() {
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof GetAllChannelsForUserResponse)) {
                return false;
            }
            GetAllChannelsForUserResponse response = (GetAllChannelsForUserResponse) other;
            // Compares payload, then flag, then errors, which is the same field set that hashCode
            // folds, so equal objects hash equally.
            if (!Intrinsics.areEqual(this.data, response.data) || this.success != response.success || !Intrinsics.areEqual(this.errors, response.errors)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        ChannelsResponseData channelsResponseData = this.data;
        int result = (channelsResponseData != null ? channelsResponseData.hashCode() : 0) * 31;
        // Folds the fields as (hash(data)*31 + s)*31 + hash(errors), where s is 1 or 0; with
        // nothing set the result is 0.
        int i = (result + (this.success ? 1 : 0)) * 31;
        List<ConversationsError> list = this.errors;
        return i + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "GetAllChannelsForUserResponse(data=" + this.data + ", success=" + this.success + ", errors=" + this.errors + ")";
    }
}
