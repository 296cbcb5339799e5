/*
 * Value holder that pairs a language string with a type string and a mutable selection flag, which
 * starts false. equals, hashCode and toString all cover the flag as well as both strings.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;


public final class LanguageSelection {
    public final String type;
    final String language;
    /**
     * Mutable and part of equals and hashCode, so flipping it while the object sits in a hash set
     * or serves as a map key breaks lookups.
     */
    boolean isSelected;

    public LanguageSelection(String language, String type) {
        Intrinsics.checkParameterIsNotNull(language, "language");
        Intrinsics.checkParameterIsNotNull(type, "type");
        isSelected = false;
        this.language = language;
        this.type = type;
    }

    /**
     * The byte argument is ignored. The call chains to the two-argument constructor.
     */
    public /* synthetic */ LanguageSelection(String language, String type, byte b) {
        this(language, type);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LanguageSelection)) {
                return false;
            }
            LanguageSelection languageSelection = (LanguageSelection) obj;
            // The ternary yields 1 when the flags match. Getting 0, or any mismatch in language or
            // type, returns false.
            if ((isSelected == languageSelection.isSelected ? (char) 1 : 0) == 0 || !Intrinsics.areEqual(language,
                    languageSelection.language) || !Intrinsics.areEqual(type,
                    languageSelection.type)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Computes (flag*31 + language hash)*31 + type hash, with a null string counting as 0. For a
     * selected "a"/"b" this gives (31+97)*31+98 = 4066.
     */
    public final int hashCode() {
        boolean z = isSelected;
        int i = (z ? 1 : 0);
        if (z) {
            i = 1;
        }
        int i2 = i * 31;
        String str = language;
        int i3 = 0;
        int hashCode = (i2 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = type;
        if (str2 != null) {
            i3 = str2.hashCode();
        }
        return hashCode + i3;
    }

    public final String toString() {
        return "LanguageSelection(isSelected=" + isSelected + ", language=" + language + ", type=" + type + ")";
    }
}
