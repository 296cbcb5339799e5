/*
 * Holds one extension message: an extension ID, an extension message ID, a version and a payload,
 * each tied to a JSON key by its Gson annotation, plus message text, a numeric message ID and a
 * sender ID that carry no annotation. Only the two extension IDs are required; the two-argument
 * constructor fills the rest with 0 or null. Equality and hashing cover all seven fields,
 * including the two that stay mutable.
 */
package com.obvaria.conversations.extensions;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class ExtensionMessage {
    @SerializedName("id")
    public final String extensionId;
    @SerializedName("message_id")
    public final String extensionMessageId;

    @SerializedName("version")
    public final int extensionVersion;
    public final String message;
    /**
     * Mutable and nullable, as is senderId; changing either after the object sits in a hash set or
     * map changes its hash and makes it unfindable there.
     */
    public Long messageId;
    @SerializedName("payload")
    public final String payload;
    public String senderId;

    /**
     * Rejects null only for the two extension IDs; every other argument may be null, and version
     * is a plain int.
     */
    public ExtensionMessage(String extensionId, String extensionMessageId, int extensionVersion, String payload, String message, Long messageId, String senderId) {
        Intrinsics.checkNotNullParameter(extensionId, "extensionId");
        Intrinsics.checkNotNullParameter(extensionMessageId, "extensionMessageId");
        this.extensionId = extensionId;
        this.extensionMessageId = extensionMessageId;
        this.extensionVersion = extensionVersion;
        this.payload = payload;
        this.message = message;
        this.messageId = messageId;
        this.senderId = senderId;
    }

    public ExtensionMessage(String extensionId, String extensionMessageId) {
        this(extensionId, extensionMessageId, 0, null, null, null, null);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ExtensionMessage)) {
                return false;
            }
            ExtensionMessage extensionMessage = (ExtensionMessage) obj;
            if (!Intrinsics.areEqual(extensionId, extensionMessage.extensionId) || !Intrinsics.areEqual(extensionMessageId, extensionMessage.extensionMessageId) || extensionVersion != extensionMessage.extensionVersion || !Intrinsics.areEqual(payload, extensionMessage.payload) || !Intrinsics.areEqual(message, extensionMessage.message) || !Intrinsics.areEqual(messageId, extensionMessage.messageId) || !Intrinsics.areEqual(senderId, extensionMessage.senderId)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        String str = extensionId;
        int i = 0;
        // Folds the fields in the order extensionId, extensionMessageId, version, payload,
        // message, messageId, senderId, multiplying the running value by 31 before each addition
        // and counting null as 0.
        int hashCode = (((((str != null ? str.hashCode() : 0) * 31) + (extensionMessageId != null ? extensionMessageId.hashCode() : 0)) * 31) + extensionVersion) * 31;
        String payloadValue = payload;
        int payloadHash = (((hashCode + (payloadValue != null ? payloadValue.hashCode() : 0)) * 31) + (message != null ? message.hashCode() : 0)) * 31;
        Long l = messageId;
        int messageIdHash = (payloadHash + (l != null ? l.hashCode() : 0)) * 31;
        String sender = senderId;
        if (sender != null) {
            i = sender.hashCode();
        }
        return messageIdHash + i;
    }

    public String toString() {
        return "ExtensionMessage(extensionId=" + extensionId + ", extensionMessageId=" + extensionMessageId + ", extensionVersion=" + extensionVersion + ", payload=" + payload + ", message=" + message + ", messageId=" + messageId + ", senderId=" + senderId + ")";
    }
}
