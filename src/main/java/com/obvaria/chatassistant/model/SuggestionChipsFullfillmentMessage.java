/*
 * Wraps suggestion data as one subclass of FullfillmentMessage, with its payload under the JSON
 * key "data". The constructor passes this subclass's constant string to the superclass, and equals
 * and hashCode compare only the wrapped data.
 */
package com.obvaria.chatassistant.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class SuggestionChipsFullfillmentMessage extends FullfillmentMessage {
    @SerializedName("data")
    public final SuggestionChipsFullfillmentMessageData data;

    public SuggestionChipsFullfillmentMessage(SuggestionChipsFullfillmentMessageData suggestionChipsFullfillmentMessageData) {
        // The superclass receives the constant string and a zero byte. Neither value is part of
        // the equality check below.
        super("gojek.chatassistant.message.suggestions", (byte) 0);
        this.data = suggestionChipsFullfillmentMessageData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SuggestionChipsFullfillmentMessage) {
                if (Intrinsics.areEqual(this.data, ((SuggestionChipsFullfillmentMessage) obj).data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        SuggestionChipsFullfillmentMessageData suggestionChipsFullfillmentMessageData = this.data;
        // Null data hashes to 0, so two messages with null data are equal and hash alike.
        return suggestionChipsFullfillmentMessageData != null ? suggestionChipsFullfillmentMessageData.hashCode() : 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SuggestionChipsFullfillmentMessage(data=");
        sb.append(this.data);
        sb.append(")");
        return sb.toString();
    }
}
