/*
 * Holds the list of messages that Gson reads from and writes to the "fullfillment_messages" JSON
 * key. Equality, hashing and the printed form all come from that one list, so two responses are
 * equal when their lists match element by element or both lists are null.
 */
package com.obvaria.chatassistant.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class FullfillmentResponse {
    /**
     * This field is mutable and has no constructor, so it stays null until deserialization or a
     * caller fills it in.
     */
    @SerializedName("fullfillment_messages")
    public List<FullfillmentMessage> fullfillmentMessages;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FullfillmentResponse) {
                FullfillmentResponse fullfillmentResponse = (FullfillmentResponse) obj;
                if (Intrinsics.areEqual(this.fullfillmentMessages, fullfillmentResponse.fullfillmentMessages)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List<FullfillmentMessage> list = this.fullfillmentMessages;
        // A null list hashes to 0, which agrees with equals treating two null lists as equal.
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FullfillmentResponse(fullfillmentMessages=");
        sb.append(this.fullfillmentMessages);
        sb.append(")");
        return sb.toString();
    }
}
