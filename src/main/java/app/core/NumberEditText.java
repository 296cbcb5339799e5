/*
 * Edit text for formatted number values. It is built with a fixed default style and shows values
 * as locale-formatted currency text. The static setNumberValue helper lets a stream mapper push a
 * parsed value back into the field.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Locale;

public final class NumberEditText extends android.support.v7.widget.AppCompatEditText {
    /**
     * Static entry point used by NumberParser; it simply forwards to setFormattedValue.
     */
    public static final void setNumberValue(NumberEditText editText, double value, Locale locale) {
        editText.setFormattedValue(value, locale);
    }

    public NumberEditText(Context context) {
        this(context, (byte) 0);
    }

    private NumberEditText(Context context, byte b) {
        this(context, (AttributeSet) null);
    }

    public NumberEditText(Context context, AttributeSet attributeSet) {
        // The one-argument constructor also lands here, with a null attribute set.
        super(context, attributeSet, 2131951977);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    // Rewrites the text only when the formatted value changed, keeping the cursor at the end.
    public final void setFormattedValue(double value, Locale locale) {
        String formatted = RegexUtil.formatCurrency(value, true, locale);
        // Skipping identical text avoids a needless setText, which would otherwise fire the
        // field's text-change listeners again with the same content.
        if (Intrinsics.areEqual(formatted, getText().toString())) {
            return;
        }
        setText(formatted);
        setSelection(getText().toString().length());
    }
}
