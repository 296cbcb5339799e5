/*
 * Gson envelope returned by the canned-messages endpoint, holding the payload under "data", a
 * success flag and a list of errors. Each field stays null when its key is absent from the JSON.
 */
package com.obvaria.conversationsui.network;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.conversations.network.ConversationsError;
import com.google.gson.annotations.SerializedName;

import java.util.List;


public final class CannedMessagesResponse {
    @SerializedName("data")
    public CannedMessages data;
    @SerializedName("errors")
    private List<ConversationsError> errors;
    @SerializedName("success")
    private Boolean success;

    public final String toString() {
        return "CannedMessagesResponse(data=" + this.data + ", success=" + this.success + ", errors=" + (this.errors) + ')';
    }

    @Override
    public final int hashCode() {
        CannedMessages cannedMessages = this.data;
        int i = 0;
        int hashCode = (cannedMessages == null ? 0 : cannedMessages.hashCode()) * 31;
        Boolean bool = this.success;
        int hashCode2 = (hashCode + (bool == null ? 0 : bool.hashCode())) * 31;
        List<ConversationsError> list = this.errors;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final boolean equals(Object other) {
        // Apart from identity, two responses are equal only when data, success and errors all
        // match null-safely.
        if (this == other) {
            return true;
        }
        if (!(other instanceof CannedMessagesResponse)) {
            return false;
        }
        CannedMessagesResponse cannedMessagesResponse = (CannedMessagesResponse) other;
        if (!Intrinsics.areEqual(this.data, cannedMessagesResponse.data) || !Intrinsics.areEqual(this.success, cannedMessagesResponse.success) || !Intrinsics.areEqual(this.errors, cannedMessagesResponse.errors)) {
            return false;
        }
        return true;
    }
}
