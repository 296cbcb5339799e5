/*
 * A TextWatcher that hands the whole current text to the given function as a String on every
 * change; the before and after callbacks do nothing.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {
    private Function1 function;

    public SearchTextWatcher(Function1 function) {
        this.function = function;
    }

    public void afterTextChanged(Editable s) {

    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        function.invoke(String.valueOf(s));
    }
}
