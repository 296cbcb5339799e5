/*
 * Models the response envelope for canned messages: a data payload, a success flag and an error
 * list, each read from the key named in its annotation. success is a Boolean object, so an absent
 * key leaves it null rather than false. Equality compares all three fields, and hashing folds
 * data, success and then errors with multiplier 31, nulls counting as 0.
 */
package com.obvaria.conversations.network;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;


public final class CannedMessagesResponse {
    @SerializedName("data")
    private CannedMessages data;
    @SerializedName("errors")
    private List<ConversationsError> errors;
    @SerializedName("success")
    private Boolean success;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CannedMessagesResponse)) {
                return false;
            }
            CannedMessagesResponse cannedMessagesResponse = (CannedMessagesResponse) obj;
            if (!Intrinsics.areEqual(data, cannedMessagesResponse.data) || !Intrinsics.areEqual(success, cannedMessagesResponse.success) || !Intrinsics.areEqual(errors, cannedMessagesResponse.errors)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        CannedMessages cannedMessages = data;
        int i = 0;
        int hashCode = (cannedMessages != null ? cannedMessages.hashCode() : 0) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so a missing flag (0) hashes
        // differently from either value.
        Boolean bool = success;
        int successHash = (hashCode + (bool != null ? bool.hashCode() : 0)) * 31;
        List<ConversationsError> list = errors;
        if (list != null) {
            i = list.hashCode();
        }
        return successHash + i;
    }

    public String toString() {
        return "CannedMessagesResponse(data=" + data + ", success=" + success + ", errors=" + errors + ")";
    }
}
