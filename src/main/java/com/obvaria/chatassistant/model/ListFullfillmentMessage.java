/*
 * Wraps list content as one subclass of FullfillmentMessage, with its payload kept under the JSON
 * key "data". The constructor passes a constant string, unique to this subclass, to the
 * superclass, while equality and hashing depend only on the data.
 */
package com.obvaria.chatassistant.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ListFullfillmentMessage extends FullfillmentMessage {
    @SerializedName("data")
    public final ListFullfillmentMessageData data;

    public ListFullfillmentMessage(ListFullfillmentMessageData listFullfillmentMessageData) {
        // The superclass receives this subclass's constant string and a zero byte. The equals
        // method below never compares them and looks only at data.
        super("gojek.chatassistant.message.list", (byte) 0);
        this.data = listFullfillmentMessageData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ListFullfillmentMessage) {
                if (Intrinsics.areEqual(this.data, ((ListFullfillmentMessage) obj).data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ListFullfillmentMessageData listFullfillmentMessageData = this.data;
        // Null data hashes to 0, which is consistent with two null payloads being equal.
        return listFullfillmentMessageData != null ? listFullfillmentMessageData.hashCode() : 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ListFullfillmentMessage(data=");
        sb.append(this.data);
        sb.append(")");
        return sb.toString();
    }
}
