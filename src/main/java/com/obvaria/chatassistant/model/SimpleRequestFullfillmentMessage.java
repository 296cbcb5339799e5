/*
 * Wraps request text as one subclass of FullfillmentMessage, keeping its payload under the JSON
 * key "data". The constructor hands this subclass's constant string to the superclass, and
 * equality and hashing compare only the wrapped data.
 */
package com.obvaria.chatassistant.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class SimpleRequestFullfillmentMessage extends FullfillmentMessage {
    @SerializedName("data")
    public final SimpleRequestFullfillmentMessageData data;

    public SimpleRequestFullfillmentMessage(SimpleRequestFullfillmentMessageData simpleRequestFullfillmentMessageData) {
        // The superclass receives the constant string and a zero byte. The equals method below
        // never looks at either one.
        super("gojek.chatassistant.message.simple_request", (byte) 0);
        this.data = simpleRequestFullfillmentMessageData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SimpleRequestFullfillmentMessage) {
                if (Intrinsics.areEqual(this.data, ((SimpleRequestFullfillmentMessage) obj).data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        SimpleRequestFullfillmentMessageData simpleRequestFullfillmentMessageData = this.data;
        // Null data hashes to 0, consistent with two null payloads comparing equal.
        return simpleRequestFullfillmentMessageData != null ? simpleRequestFullfillmentMessageData.hashCode() : 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SimpleRequestFullfillmentMessage(data=");
        sb.append(this.data);
        sb.append(")");
        return sb.toString();
    }
}
