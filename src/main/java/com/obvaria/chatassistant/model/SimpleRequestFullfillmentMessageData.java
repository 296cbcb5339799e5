/*
 * Holds a single text string under the JSON key "text". Equality, hashing and printing depend only
 * on that string, so two instances are equal when their strings match or both are null.
 */
package com.obvaria.chatassistant.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class SimpleRequestFullfillmentMessageData {
    @SerializedName("text")
    public final String text;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SimpleRequestFullfillmentMessageData) {
                if (Intrinsics.areEqual(this.text, ((SimpleRequestFullfillmentMessageData) obj).text)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.text;
        // Null text hashes to 0; otherwise the String hash is used, so "a" gives 97.
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SimpleRequestFullfillmentMessageData(text=");
        sb.append(this.text);
        sb.append(")");
        return sb.toString();
    }

    public SimpleRequestFullfillmentMessageData(String str) {
        this.text = str;
    }
}
