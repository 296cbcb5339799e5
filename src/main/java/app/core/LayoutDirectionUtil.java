/*
 * Returns a layout direction for a locale, 1 for right-to-left and 0 for left-to-right. From API
 * 17 the answer comes from TextUtils. On older versions, a null or empty locale gives 0, and a
 * language tag equal to "Arab" or "Hebr" in any case gives 1. A null tag falls back to the first
 * character of the locale's name in its own language.
 */
package app.core;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

public final class LayoutDirectionUtil {
    @Deprecated
    public static final Locale EMPTY_LOCALE = new Locale("", "");

    public static int getLayoutDirection(Locale locale) {
        int i = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return TextUtils.getLayoutDirectionFromLocale(locale);
        }
        if (!(locale == null || locale.equals(EMPTY_LOCALE))) {
            String toLanguageTag = LocaleHelper.toLanguageTag(locale);
            if (toLanguageTag == null) {
                return getLocaleDirectionality(locale);
            }
            if (toLanguageTag.equalsIgnoreCase("Arab") || toLanguageTag.equalsIgnoreCase("Hebr")) {
                i = 1;
            }
        }
        return i;
    }

    private static int getLocaleDirectionality(Locale locale) {
        // Directionality values 1 and 2 are RIGHT_TO_LEFT and RIGHT_TO_LEFT_ARABIC; all other
        // classes, weak and neutral ones included, count as left-to-right.
        switch (Character.getDirectionality(locale.getDisplayName(locale).charAt(0))) {
            case (byte) 1:
            case (byte) 2:
                return 1;
            default:
                return 0;
        }
    }
}
