/*
 * Exposes one static toLanguageTag that delegates to an implementation chosen once, when the class
 * is loaded, from the device's SDK level.
 */
package app.core;

import android.os.Build;

import java.util.Locale;

public final class LocaleHelper {
    private static LocaleHelperBase implementation;

    static {
        // API 21 and later get LocaleHelperApi21; both variants return
        // ICUCompat.maximizeAndGetScript(locale), so the choice does not change the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            implementation = new LocaleHelperApi21();
        } else {
            implementation = new LocaleHelperBase();
        }
    }

    public static String toLanguageTag(Locale locale) {
        return implementation.toLanguageTag(locale);
    }

    static class LocaleHelperApi21 extends LocaleHelperBase {

        @Override
        public String toLanguageTag(Locale locale) {
            return android.support.v4.text.ICUCompat.maximizeAndGetScript(locale);
        }
    }

    static class LocaleHelperBase {

        public String toLanguageTag(Locale locale) {
            return android.support.v4.text.ICUCompat.maximizeAndGetScript(locale);
        }
    }
}
