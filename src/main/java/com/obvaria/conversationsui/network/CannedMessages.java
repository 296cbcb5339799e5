/*
 * Gson model for the canned-message payload, a list of message strings read from the "messages"
 * key. Equality, hashing and toString depend only on that list; a null list hashes to 0 and equals
 * only another null list.
 */
package com.obvaria.conversationsui.network;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;


public final class CannedMessages {
    @SerializedName("messages")
    public List<String> messages;

    public final String toString() {
        return "CannedMessages(messages=" + (this.messages) + ')';
    }

    @Override
    public final int hashCode() {
        List<String> list = this.messages;
        return list == null ? 0 : list.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CannedMessages) || !Intrinsics.areEqual(this.messages, ((CannedMessages) other).messages)) {
            return false;
        }
        return true;
    }
}
