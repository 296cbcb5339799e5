/*
 * Holds the canned message strings read from the messages key of a response; no constructor or
 * setter assigns the list, so only deserialization supplies it.
 */
package com.obvaria.conversations.network;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;


public final class CannedMessages {
    @SerializedName("messages")
    private List<String> messages;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CannedMessages)) {
                return false;
            }
            if (!Intrinsics.areEqual(messages, ((CannedMessages) obj).messages)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        List<String> list = messages;
        // A missing list hashes to 0 and is equal only to another missing list.
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "CannedMessages(messages=" + messages + ")";
    }
}
