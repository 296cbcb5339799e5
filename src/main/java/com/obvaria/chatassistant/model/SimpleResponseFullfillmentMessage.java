/*
 * Wraps response text as one subclass of FullfillmentMessage, with its payload under the JSON key
 * "data". The constructor passes this subclass's constant string to the superclass, and equals and
 * hashCode compare only the wrapped data.
 */
package com.obvaria.chatassistant.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class SimpleResponseFullfillmentMessage extends FullfillmentMessage {
    @SerializedName("data")
    public final SimpleResponseFullfillmentMessageData data;

    public SimpleResponseFullfillmentMessage(SimpleResponseFullfillmentMessageData simpleResponseFullfillmentMessageData) {
        // The superclass receives the constant string and a zero byte. Neither value takes part in
        // the equals check below.
        super("gojek.chatassistant.message.simple_response", (byte) 0);
        this.data = simpleResponseFullfillmentMessageData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SimpleResponseFullfillmentMessage) {
                if (Intrinsics.areEqual(this.data, ((SimpleResponseFullfillmentMessage) obj).data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        SimpleResponseFullfillmentMessageData simpleResponseFullfillmentMessageData = this.data;
        // Null data hashes to 0, consistent with two null payloads being equal.
        return simpleResponseFullfillmentMessageData != null ? simpleResponseFullfillmentMessageData.hashCode() : 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SimpleResponseFullfillmentMessage(data=");
        sb.append(this.data);
        sb.append(")");
        return sb.toString();
    }
}
