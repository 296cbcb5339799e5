/*
 * Holds a list of suggestion strings under the JSON key "suggestions". Two instances are equal
 * when their lists hold equal strings in the same order, or both lists are null.
 */
package com.obvaria.chatassistant.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SuggestionChipsFullfillmentMessageData {
    @SerializedName("suggestions")
    public final List<String> suggestions;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SuggestionChipsFullfillmentMessageData) {
                if (Intrinsics.areEqual(this.suggestions, ((SuggestionChipsFullfillmentMessageData) obj).suggestions)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List<String> list = this.suggestions;
        // List hashing depends on element order, so ["a", "b"] and ["b", "a"] usually hash
        // differently and are never equal.
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SuggestionChipsFullfillmentMessageData(suggestions=");
        sb.append(this.suggestions);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The list reference is kept as given, so later changes the caller makes to the list show
     * through suggestions.
     */
    public SuggestionChipsFullfillmentMessageData(List<String> list) {
        this.suggestions = list;
    }
}
