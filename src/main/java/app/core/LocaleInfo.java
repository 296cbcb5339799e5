/*
 * Maps the default locale's language and country to Language and Region values and returns them as
 * strings. Each value is computed once and kept in a static field for later calls.
 */
package app.core;

import java.util.Locale;

import unnamed.Language;
import unnamed.Region;

public final class LocaleInfo {
    private static String cachedCountry;
    private static String cachedLanguage;
    private static final String unknownCountry = Region.UN003.toString();
    private static final String unknownLanguage = Language.FALLBACK.toString();

    public static String getLanguage2() {
        // Once a value is cached, later changes to the default locale are not seen.
        if (cachedLanguage != null) {
            return cachedLanguage;
        }
        Language language = Language.forCode(Locale.getDefault().getLanguage());
        String str = unknownLanguage;
        // A code that maps to UNRECOGNIZED is reported as the FALLBACK text instead of its own
        // text.
        if (!language.equals(Language.UNRECOGNIZED)) {
            str = language.toString();
        }
        cachedLanguage = str;
        return str;
    }

    public static String getCountry2() {
        if (cachedCountry != null) {
            return cachedCountry;
        }
        Region country = Region.forCode(Locale.getDefault().getCountry());
        String str = unknownCountry;
        // In the same way, a country that maps to ZZ is reported as the UN003 text.
        if (!country.equals(Region.ZZ)) {
            str = country.toString();
        }
        cachedCountry = str;
        return str;
    }
}
