/*
 * Rx mapping function that parses a formatted price string into a double. It writes that value
 * back into the edit text in the given locale's currency format and emits the double downstream.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

import java.util.Locale;

public final class NumberParser<T, R> implements Func1<T, R> {
    private NumberEditText editText;
    private Locale locale;

    public NumberParser(NumberEditText editText, Locale locale) {
        this.editText = editText;
        this.locale = locale;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final R call(T value) {
        String str = (String) value;
        Intrinsics.checkExpressionValueIsNotNull(str, "it");
        double dPriceToDouble = StringConvertersKt.formattedPriceToDouble(str);
        // The write-back normalises the field's display to the canonical format; when the text is
        // already formatted, setFormattedValue leaves it unchanged.
        NumberEditText.setNumberValue(this.editText, dPriceToDouble, this.locale);
        return (R) Double.valueOf(dPriceToDouble);
    }
}
