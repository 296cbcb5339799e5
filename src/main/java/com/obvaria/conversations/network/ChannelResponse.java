/*
 * Models the response envelope for a single channel, returned by the channel details, create and
 * add-members calls. Unlike the canned-messages envelope, success is a primitive boolean, so an
 * absent key reads as false; data is public while errors stays private.
 */
package com.obvaria.conversations.network;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.conversations.network.data.Channel;
import com.google.gson.annotations.SerializedName;

import java.util.List;


public final class ChannelResponse {
    @SerializedName("data")
    public Channel data;
    @SerializedName("errors")
    private List<ConversationsError> errors;
    @SerializedName("success")
    private boolean success;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ChannelResponse)) {
                return false;
            }
            ChannelResponse channelResponse = (ChannelResponse) obj;
            if (!Intrinsics.areEqual(data, channelResponse.data) || success != channelResponse.success || !Intrinsics.areEqual(errors, channelResponse.errors)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        Channel channel = data;
        int i = 0;
        int hashCode = (channel != null ? channel.hashCode() : 0) * 31;
        boolean isSuccess = success;
        // Counts true as 1 and false as 0; e.g. a data hash of 3, success true and null errors
        // give (3*31+1)*31+0 = 2914.
        int successValue = isSuccess ? 1 : 0;
        int successHash = (hashCode + successValue) * 31;
        List<ConversationsError> list = errors;
        if (list != null) {
            i = list.hashCode();
        }
        return successHash + i;
    }

    public String toString() {
        return "ChannelResponse(data=" + data + ", success=" + success + ", errors=" + errors + ")";
    }
}
