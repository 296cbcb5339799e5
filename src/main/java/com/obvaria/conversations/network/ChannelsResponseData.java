/*
 * Holds one page of channels and a next value from a channel listing response. Both fields start
 * as null, are final and have no setter, so only deserialization supplies their values. Equality
 * and hashing use next first, then channels.
 */
package com.obvaria.conversations.network;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.conversations.network.data.Channel;
import com.google.gson.annotations.SerializedName;

import java.util.List;


public final class ChannelsResponseData {
    @SerializedName("channels")
    private final List<Channel> channels = null;
    @SerializedName("next")

    private final String next = null;

    /**
     * Leaves both fields null until a deserializer fills them.
     */
    public ChannelsResponseData() {
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ChannelsResponseData)) {
                return false;
            }
            ChannelsResponseData channelsResponseData = (ChannelsResponseData) obj;
            if (!Intrinsics.areEqual(next, channelsResponseData.next) || !Intrinsics.areEqual(channels, channelsResponseData.channels)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        String str = next;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        List<Channel> list = channels;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "ChannelsResponseData(next=" + next + ", channels=" + channels + ")";
    }
}
