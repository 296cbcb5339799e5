/*
 * Builds the request payload of text, language code and optional option data, which Gson maps to
 * "text", "language_code" and "option_data". The public constructors first swap in defaults chosen
 * by a bitmask. The private constructor then rejects a null text or language code, so only
 * optionData can end up null.
 */
package com.obvaria.chatassistant.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class Query {
    @SerializedName("language_code")
    private final String languageCode;
    @SerializedName("option_data")
    private final String optionData;
    @SerializedName("text")
    private final String text;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Query) {
                Query query = (Query) obj;
                if (Intrinsics.areEqual(this.text, query.text) && Intrinsics.areEqual(this.languageCode, query.languageCode) && Intrinsics.areEqual(this.optionData, query.optionData)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String text = this.text;
        int i = 0;
        int hashCode = (text != null ? text.hashCode() : 0) * 31;
        String languageCode = this.languageCode;
        int hashCode2 = (hashCode + (languageCode != null ? languageCode.hashCode() : 0)) * 31;
        String optionData = this.optionData;
        if (optionData != null) {
            i = optionData.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Query(text=");
        sb.append(this.text);
        sb.append(", languageCode=");
        sb.append(this.languageCode);
        sb.append(", optionData=");
        sb.append(this.optionData);
        sb.append(")");
        return sb.toString();
    }

    private Query(String text, String languageCode, String optionData) {
        // These checks run after the defaults are applied, so a null argument fails only when its
        // mask bit is clear. For example, Query(null, "id", null, 1) succeeds with text "", while
        // Query(null, "id", null, 0) throws.
        Intrinsics.checkNotNull(text, "text");
        Intrinsics.checkNotNull(languageCode, "languageCode");
        this.text = text;
        this.languageCode = languageCode;
        this.optionData = optionData;
    }

    // Bits 1, 2 and 4 of the mask replace text, languageCode and optionData with their defaults.
    public Query(String text, String languageCode, String optionData, int i) {
        // Each bit is tested on its own, so a mask of 6 keeps the given text but forces
        // languageCode to "en-US" and optionData to null.
        this((i & 1) != 0 ? "" : text, (i & 2) != 0 ? "en-US" : languageCode, (i & 4) != 0 ? null : optionData);
    }

    public Query() {
        // A mask of 7 sets all three bits, which yields text "", languageCode "en-US" and
        // optionData null, so the null arguments are never used.
        this(null, null, null, 7);
    }
}
