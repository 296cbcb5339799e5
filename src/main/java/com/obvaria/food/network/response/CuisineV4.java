/*
 * Cuisine entry with a code and a display text. Both default to empty strings and are checked for
 * null at construction, and equality and hashing use both fields.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CuisineV4 {

    @SerializedName(value = "code")
    private final String code;

    @SerializedName(value = "text")
    public final String text;

    /**
     * Private, so outside code gets instances only through the no-argument constructor or through
     * Gson.
     */
    private CuisineV4(final String code, final String text) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(text, "text");
        this.code = code;
        this.text = text;
    }

    public CuisineV4() {
        this("", "");
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof CuisineV4)) {
                return false;
            }
            CuisineV4 cuisineV4 = (CuisineV4) o;
            // Both strings are compared null-safely, so entries that share a code but differ in
            // text are not equal.
            if (!Intrinsics.areEqual(this.code, cuisineV4.code) || !Intrinsics.areEqual(this.text, cuisineV4.text)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String code = this.code;
        int textHash = 0;
        // The result is the code hash times 31 plus the text hash, so two entries with the same
        // code but different text hash differently unless their text hashes collide.
        int hashCode = 31 * (code != null ? code.hashCode() : 0);
        String text = this.text;
        if (text != null) {
            textHash = text.hashCode();
        }
        return hashCode + textHash;
    }

    @Override
    public String toString() {
        return "CuisineV4(code=" + this.code + ", text=" + this.text + ")";
    }
}
