/*
 * Gson-mapped payload holding one string, read from the JSON key "channel_id" and exposed as the
 * public field channelUrl. equals and hashCode follow that single string, and null hashes to 0.
 */
package com.obvaria.conversations.network;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CreateGroupBookingChannelSuccessResponse {
    /**
     * The JSON key is "channel_id", so this holds whatever value the server sends under that key,
     * whatever the field is called.
     */
    @SerializedName("channel_id")
    public String channelUrl = null;

    public CreateGroupBookingChannelSuccessResponse() {
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof CreateGroupBookingChannelSuccessResponse) && Intrinsics.areEqual(this.channelUrl, ((CreateGroupBookingChannelSuccessResponse) other).channelUrl);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.channelUrl;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "CreateGroupBookingChannelSuccessResponse(channelUrl=" + this.channelUrl + ")";
    }
}
