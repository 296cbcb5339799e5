/*
 * Builds a two-entry header map that pairs the user's language with the app's region. getHeaders
 * takes the language from the SessionCache and falls back to the system locale. It rewrites "in"
 * to "id" and restricts the result to the app's default language or a fallback. It then writes the
 * language twice, joined to appType.config.region once with '-' and once with '_'. Both header
 * names come from decodeString, which rebuilds them from the static byte table and keys that every
 * instance shares.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class LanguageHeaderProvider implements HeaderSource {
    private static short[] encodedShorts;
    // State of the obfuscation's opaque predicates.
    private static int opaqueCounter = 0;
    private static int opaqueSeed = 1;
    private static int keyA = -1658369068;
    private static int keyB = 69;
    private static int keyC = 67120622;
    private static byte[] encodedBytes = {-54, 123, -13, -115, -21, 122, -18, -26, -36, 58, -11, -24, -17, -15, -49, -56, -24,
            -102, -27, -37, -78, -122, 42, -108, -31, -123, -73, -68};
    /**
     * May be null, since the constructor checks only appType; getHeaders then goes straight to the
     * system locale.
     */
    private final SessionCache session;
    private final AppType appType;

    public LanguageHeaderProvider(SessionCache appStrings, AppType appType) {
        Intrinsics.checkParameterIsNotNull(appType, "appType");
        this.session = appStrings;
        this.appType = appType;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> linkedHashMap = new LinkedHashMap<>();
        SessionCache appStrings = session;
        String languageCode;
        // Breaking out of the block early keeps the session language; falling through replaces it
        // with the system locale's language, which also happens when the session returns null.
        resolved: {
            if (appStrings != null) {
                int counter = opaqueSeed + 87;
                opaqueCounter = counter % 128;
                languageCode = appStrings.getLanguage();
                if (counter % 2 != 0) {
                    // Throws NullPointerException on this branch.
                    int length = ((Object[]) null).length;
                }
                if (languageCode != null) {
                    break resolved;
                }
            }
            Locale locale;
            // From API 24 the configuration holds a locale list, and its first entry is the top
            // preference; older releases expose a single locale field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int counter = opaqueCounter + 101;
                opaqueSeed = counter % 128;
                Resources system = Resources.getSystem();
                Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
                Configuration configuration = system.getConfiguration();
                Intrinsics.checkExpressionValueIsNotNull(configuration, "Resources.getSystem().configuration");
                locale = configuration.getLocales().get(0);
                Intrinsics.checkExpressionValueIsNotNull(locale, "Resources.getSystem().configuration.locales.get(0)");
            } else {
                Resources system = Resources.getSystem();
                Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
                locale = system.getConfiguration().locale;
                Intrinsics.checkExpressionValueIsNotNull(locale, "Resources.getSystem().configuration.locale");
            }
            languageCode = locale.getLanguage();
            Intrinsics.checkExpressionValueIsNotNull(languageCode, "locale.language");
            int counter = opaqueCounter + 9;
            opaqueSeed = counter % 128;
        }
        // Java reports Indonesian with the legacy code "in".
        if (Intrinsics.areEqual(languageCode, "in")) {
            int counter = opaqueCounter + 41;
            opaqueSeed = counter % 128;
            languageCode = "id";
            int next = opaqueSeed + 69;
            opaqueCounter = next % 128;
        }
        // For the one app name listed in the switch, a language equal to getIdConfig()'s default
        // is kept and anything else becomes getSgConfig()'s default, which skips the generic check
        // below. Every other app keeps the language only if it matches its own config default and
        // otherwise falls back to "en"; for example, "fr" with a default of "id" yields "en".
        supported: {
            // A String switch throws NullPointerException if appName is null.
            switch (appType.appName) {
                case "GojekSingapore":
                    if (Intrinsics.areEqual(languageCode, AppType.getIdConfig().defaultLanguage)) {
                        int counter = opaqueSeed + 111;
                        opaqueCounter = counter % 128;
                        break supported;
                    }
                    languageCode = AppType.getSgConfig().defaultLanguage;
                    int counter = opaqueSeed + 115;
                    opaqueCounter = counter % 128;
                    break supported;
                default:
                    break;
            }
            if (Intrinsics.areEqual(languageCode, appType.config.defaultLanguage)) {
                int counter = opaqueSeed + 37;
                opaqueCounter = counter % 128;
            } else {
                languageCode = "en";
            }
        }
        // The two values differ only in separator: language "en" with region "US" gives "en-US"
        // for the first header and "en_US" for the second. intern() returns the pooled canonical
        // instance of each decoded name.
        linkedHashMap.put(decodeString(-67120557, (short) 73, 1658369068, -70, (byte) 58).intern(),
                new StringBuilder().append(languageCode).append('-').append(appType.config.region).toString());
        linkedHashMap.put(decodeString(-67120534, (short) 69, 1658369083, -70, (byte) -44).intern(),
                new StringBuilder().append(languageCode).append('_').append(appType.config.region).toString());
        return linkedHashMap;
    }

    // Decodes an obfuscated string from the encoded table.
    private static String decodeString(int firstCharOffset, short shift, int keyIndex, int lengthShift, byte xorKey) {
        int extra = 0;
        StringBuilder builder = new StringBuilder();
        // Both callers pass lengthShift -70, which with keyB at 69 gives -1, so the length is read
        // from the table entry at keyA + keyIndex and offset by keyB.
        int length = keyB + lengthShift;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            if (encodedBytes != null) {
                length = (byte) (encodedBytes[keyA + keyIndex] + keyB);
            } else {
                length = (short) (encodedShorts[keyA + keyIndex] + keyB);
            }
        }
        // A length of zero or less returns an empty string.
        if (length > 0) {
            // Reading starts at table slot keyIndex + keyA + length - 2, one slot further when the
            // length came from the table, and moves down one slot per character.
            int index = keyIndex + length - 2 + keyA;
            if (lengthFromTable) {
                int counter = opaqueCounter + 27;
                opaqueSeed = counter % 128;
                extra = 1;
            }
            index = index + extra;
            // The first character comes only from keyC + firstCharOffset; each later one adds
            // ((table value + shift) narrowed to a byte, XOR xorKey) to the previous character, so
            // every character depends on all those before it.
            char c = (char) (keyC + firstCharOffset);
            builder.append(c);
            int counter = opaqueSeed + 99;
            opaqueCounter = counter % 128;
            for (int k = 1; k < length; k++) {
                int step = opaqueCounter + 33;
                opaqueSeed = step % 128;
                if (encodedBytes != null) {
                    c = (char) (((byte) (encodedBytes[index] + shift) ^ xorKey) + c);
                } else {
                    c = (char) (((short) (encodedShorts[index] + shift) ^ xorKey) + c);
                }
                index = index - 1;
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
