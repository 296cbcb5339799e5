// Stand-in for the i18n identifiers library's Language (ISO 639 language codes): only the members this app calls.
package unnamed;

import java.util.Arrays;
import java.util.Locale;

public final class Language {
    /** Undetermined language. */
    public static final Language FALLBACK = new Language("und");
    /** Code not recognised. */
    public static final Language UNRECOGNIZED = new Language("");

    private final String code;

    private Language(String code) {
        this.code = code;
    }

    /** The language for an ISO 639 code; UNRECOGNIZED when the code is not a known language. */
    public static Language forCode(String code) {
        if (code == null) {
            return UNRECOGNIZED;
        }
        String lower = code.toLowerCase(Locale.ROOT);
        return Arrays.asList(Locale.getISOLanguages()).contains(lower) ? new Language(lower) : UNRECOGNIZED;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Language && ((Language) o).code.equals(code);
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }

    @Override
    public String toString() {
        return code;
    }
}
