/*
 * Formats an EditText's digits as a currency amount while the user types. beforeTextChanged
 * records the formatted old text and the cursor. onTextChanged rewrites the text as "symbol
 * amount" when it differs, moves the cursor by the change in length, passes the amount without its
 * symbol to an optional listener, and shows a clear icon when text is present. Each rewrite
 * detaches this watcher around setText, so the change does not re-enter it. A new locale affects
 * only later formatting.
 */
package com.obvaria.asphalt.inputFields;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.obvaria.asphalt.R;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;
import android.text.TextUtils;

final class AsphaltCurrencyEditTextWatcher implements TextWatcher {
    private final EditText editText;
    private Locale locale;
    /**
     * Formatted form of the text seen by the last non-empty beforeTextChanged. It is compared with
     * the new text to skip rewrites that are not needed.
     */
    private String lastAmount = "";
    /**
     * Cursor position from that same call. The value -1 means no non-empty text has been seen yet,
     * which turns off cursor restoration.
     */
    private int lastCursorPosition = -1;
    private Function1<? super String, Unit> onTextChangedListener;

    public final Locale getLocale() {
        return this.locale;
    }

    public final void setLocale(Locale locale) {
        Intrinsics.checkParameterIsNotNull(locale, "<set-?>");
        this.locale = locale;
    }

    public final Function1<String, Unit> getOnTextChangedListener() {
        return (Function1<String, Unit>) this.onTextChangedListener;
    }

    public final void setOnTextChangedListener(Function1<? super String, Unit> lambda) {
        this.onTextChangedListener = lambda;
    }

    public AsphaltCurrencyEditTextWatcher(EditText editText, Locale locale) {
        Intrinsics.checkParameterIsNotNull(editText, "editText");
        Intrinsics.checkParameterIsNotNull(locale, "locale");
        this.editText = editText;
        this.locale = locale;
    }

    public void afterTextChanged(Editable s) {
    }

    /**
     * Empty text leaves the previous lastAmount and cursor in place.
     */
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        String value = String.valueOf(s);
        if (!Intrinsics.areEqual(value, "")) {
            this.lastAmount = formatCurrency(value);
            this.lastCursorPosition = this.editText.getSelectionStart();
        }
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String value = String.valueOf(s);
        // True for "" and for text that is only the symbol and a space; the field is then cleared.
        // The listener and the clear icon are not updated in this branch.
        if (isCurrencyEmpty(value)) {
            this.editText.removeTextChangedListener(this);
            this.editText.setText("");
            this.editText.addTextChangedListener(this);
        } else {
            if (!Intrinsics.areEqual(value, this.lastAmount)) {
                CharSequence formattedCurrency = formatCurrency(value);
                this.editText.removeTextChangedListener(this);
                this.editText.setText(formattedCurrency);
                this.editText.setSelection(formattedCurrency.length());
                this.editText.addTextChangedListener(this);
                // Restores the cursor relative to its old place, unless it was at the end of the
                // old text. For example, an old formatted length of 7 with the cursor at 3 and a
                // new formatted length of 9 gives selection 3 + 2 = 5, clamped to 0..9.
                if (this.lastCursorPosition != this.lastAmount.length() && this.lastCursorPosition != -1) {
                    this.editText.setSelection(Math.max(0, Math.min(formattedCurrency.length(), this.lastCursorPosition + (formattedCurrency.length() - this.lastAmount.length()))));
                }
            }
            // When a listener exists, value is re-read from the field, so the icon check below
            // sees the formatted text; without a listener it sees the raw text passed in. The
            // listener gets the part after the first space, or the whole text if there is no
            // space.
            Function1<? super String, Unit> listener = this.onTextChangedListener;
            if (listener != null) {
                value = String.valueOf(this.editText.getText());
                listener.invoke(StringsKt.substringAfter(value, " ", value));
            }
            if (TextUtils.isEmpty(value)) {
                this.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                this.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.asphalt_ic_clear, 0);
            }
        }
    }

    private String formatCurrency(String amount) {
        // Keeps only ASCII digits, dropping the symbol, grouping separators and any minus sign.
        // Formatting an already formatted string therefore reads back the same number. Leading
        // zeros vanish in the parse, so "007" becomes 7.
        String numeric = Pattern.compile("[^0-9]").matcher(amount).replaceAll("");
        if (numeric.length() == 0) {
            return "";
        }
        NumberFormat formatter = NumberFormat.getCurrencyInstance(this.locale);
        Intrinsics.checkExpressionValueIsNotNull(formatter, "formatter");
        // Whole units only: shown fraction zeros would be read back as digits on the next edit.
        formatter.setMaximumFractionDigits(0);
        String symbol = formatter.getCurrency().getSymbol(this.locale);
        Intrinsics.checkExpressionValueIsNotNull(numeric, "numeric");
        String formatted = formatter.format(Double.parseDouble(numeric));
        Intrinsics.checkExpressionValueIsNotNull(formatted, "formatter.format(numeric.toDouble())");
        Intrinsics.checkExpressionValueIsNotNull(symbol, "symbol");
        // The symbol is removed wherever the formatter placed it and put back in front with one
        // space. isCurrencyEmpty and the listener's substring rely on that shape.
        CharSequence replace = StringsKt.replace(formatted, symbol, "", false);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(symbol);
        stringBuilder.append(" ");
        stringBuilder.append(replace);
        return stringBuilder.toString();
    }

    private final boolean isCurrencyEmpty(String amount) {
        NumberFormat formatter = NumberFormat.getCurrencyInstance(this.locale);
        Intrinsics.checkExpressionValueIsNotNull(formatter, "formatter");
        String symbol = formatter.getCurrency().getSymbol(this.locale);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(symbol);
        stringBuilder.append(' ');
        // Removes every occurrence of the symbol followed by a space and tests whether anything is
        // left.
        String replace = StringsKt.replace(amount, stringBuilder.toString(), "", false);
        boolean isEmpty;
        if (replace.length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        return isEmpty;
    }
}
