/*
 * TransformationMethod that displays text in upper case using a locale fixed at construction. That
 * locale is either the JVM default or the one in the given Context's resource configuration.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class LocaleUpperCaseTransformation implements TransformationMethod {
    /**
     * This constructor captures the default locale for the upper-casing.
     */
    public LocaleUpperCaseTransformation() {
        this.locale = Locale.getDefault();
    }

    public LocaleUpperCaseTransformation(Context context) {
        // The locale is read once here, so a later configuration change does not affect an
        // existing instance.
        this.locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean focused, int direction, Rect rect) {
    }

    @Override
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // Null text stays null. Other text is converted with the stored locale, which matters for
        // locale-specific case rules such as the Turkish dotted i.
        return charSequence != null ? charSequence.toString().toUpperCase(this.locale) : null;
    }

    private Locale locale;
}
