/*
 * Holds one language string, sent and read under the JSON key "locale", with equality and hashing
 * by that string.
 */
package com.obvaria.app.api.customer;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class LanguagePreference {
    @SerializedName("locale")
    private final String language;

    /**
     * The byte parameter only selects this overload; it is ignored and the String constructor
     * receives an empty string.
     */
    private LanguagePreference(byte b) {
        this("");
    }

    public LanguagePreference(String language) {
        Intrinsics.checkParameterIsNotNull(language, "language");
        this.language = language;
    }

    /**
     * Chains through the private byte overload, so a no-argument instance also passes the null
     * check.
     */
    public LanguagePreference() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LanguagePreference) && Intrinsics.areEqual(this.language, ((LanguagePreference) obj).language);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        if (this.language != null) {
            return this.language.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "LanguagePreference(language=" + this.language + ")";
    }
}
