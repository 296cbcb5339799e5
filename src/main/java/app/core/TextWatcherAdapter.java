/*
 * TextWatcher that forwards only afterTextChanged, with the edited Editable, to a Kotlin
 * Function1; the other two hooks only check their argument for null.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextWatcherAdapter implements TextWatcher {
    /**
     * Called on every afterTextChanged; the constructor does not check it, so a null callback
     * throws NullPointerException there.
     */
    private Function1 callback;

    public TextWatcherAdapter(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkParameterIsNotNull(editable, "s");
        this.callback.invoke(editable);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkParameterIsNotNull(charSequence, "s");
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkParameterIsNotNull(charSequence, "s");
    }
}
