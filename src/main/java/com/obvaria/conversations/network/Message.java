/*
 * Immutable chat message value with an id, a text body, a creation time stored as a long, and a
 * message type. The id, text and type must be non-null at construction. Gson maps the first three
 * fields from snake_case keys, and equals and hashCode cover all four fields.
 */
package com.obvaria.conversations.network;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Message {
    @SerializedName("message_id")
    public final String messageId;
    @SerializedName("message")
    public final String message;
    @SerializedName("created_at")
    public final long createdAt;
    public final String messageType;

    public Message(String messageId2, String message2, long createdAt2, String messageType2) {
        // Each check throws before any field is assigned if its argument is null; createdAt is a
        // primitive, so it needs no check.
        Intrinsics.checkNotNullParameter(messageId2, "messageId");
        Intrinsics.checkNotNullParameter(message2, "message");
        Intrinsics.checkNotNullParameter(messageType2, "messageType");
        this.messageId = messageId2;
        this.message = message2;
        this.createdAt = createdAt2;
        this.messageType = messageType2;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Message)) {
                return false;
            }
            Message message2 = (Message) other;
            if (!Intrinsics.areEqual(this.messageId, message2.messageId) || !Intrinsics.areEqual(this.message, message2.message) || this.createdAt != message2.createdAt || !Intrinsics.areEqual(this.messageType, message2.messageType)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String messageId = this.messageId;
        int i = 0;
        int result = (messageId != null ? messageId.hashCode() : 0) * 31;
        String message = this.message;
        // The long is folded to an int by XOR-ing its high and low 32 bits; e.g. createdAt
        // 4294967301 (2^32 + 5) gives 5 XOR 1 = 4.
        int result2 = ((result + (message != null ? message.hashCode() : 0)) * 31) + ((int) (this.createdAt ^ (this.createdAt >>> 32)));
        String messageType = this.messageType;
        if (messageType != null) {
            i = messageType.hashCode();
        }
        return (result2 * 31) + i;
    }

    @Override
    public String toString() {
        return "Message(messageId=" + this.messageId + ", message=" + this.message + ", createdAt=" + this.createdAt + ", messageType=" + this.messageType + ")";
    }
}
