/*
 * Describes one error entry from the chat service: a code, a message, a title and a severity, each
 * read from its annotated JSON key. All four fields are final, start as null and have no setter,
 * so only deserialization gives them values. code and message are package-visible so
 * ConversationsNetworkError can match codes and read the first message.
 */
package com.obvaria.conversations.network;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class ConversationsError {
    @SerializedName("code")
    final String code = null;
    @SerializedName("message")
    final String message = null;
    @SerializedName("message_severity")
    private final String messageSeverity = null;
    @SerializedName("message_title")
    private final String messageTitle = null;

    public ConversationsError() {
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ConversationsError)) {
                return false;
            }
            ConversationsError conversationsError = (ConversationsError) obj;
            // Compares code, message, title and severity; hashCode folds them in that same order,
            // which differs from declaration order but still gives equal objects equal hashes.
            if (!Intrinsics.areEqual(code, conversationsError.code) || !Intrinsics.areEqual(message, conversationsError.message) || !Intrinsics.areEqual(messageTitle, conversationsError.messageTitle) || !Intrinsics.areEqual(messageSeverity, conversationsError.messageSeverity)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        String str = code;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String messageValue = message;
        int messageHash = (hashCode + (messageValue != null ? messageValue.hashCode() : 0)) * 31;
        String title = messageTitle;
        int titleHash = (messageHash + (title != null ? title.hashCode() : 0)) * 31;
        String severity = messageSeverity;
        if (severity != null) {
            i = severity.hashCode();
        }
        return titleHash + i;
    }

    public String toString() {
        return "ConversationsError(code=" + code + ", message=" + message + ", messageTitle=" + messageTitle + ", messageSeverity=" + messageSeverity + ")";
    }
}
