package app.core;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Static string helpers for Java and Kotlin callers (null-safe where the callers pass nullable
 * text).
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Keeps only the digits of a formatted amount, e.g. "Rp30.000" gives 30000; no digits, or too
     * many for a long, gives 0.
     */
    public static long parseDigitsToLong(String text) {
        String digits = text == null ? "" : text.replaceAll("[^0-9]", "");
        Long value = StringsKt.toLongOrNull(digits);
        return value == null ? 0L : value;
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    public static char firstCharacter(CharSequence text) {
        return StringsKt.first(text);
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static int findIndex(CharSequence text, String part, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOf(text, part, startIndex, ignoreCase);
    }

    /**
     * The mask is the Kotlin default-argument mask of the call it replaces; bit 2 (value 4) leaves
     * ignoreCase at false, bit 1 (value 2) starts at 0.
     */
    public static int indexOf(CharSequence text, String part, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, part, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    /** The text in Unicode composed form (NFC), so equal names compare equal. */
    public static String normalize(CharSequence text) {
        return java.text.Normalizer.normalize(text, java.text.Normalizer.Form.NFC);
    }

    /** True when both hold the same characters. */
    public static boolean isEqualTo(CharSequence text, CharSequence other) {
        return StringsKt.contentEquals(text, other);
    }
}
