/*
 * Forwards each text change of one EditText to a listener as that EditText plus its text as a
 * String; the before and after callbacks do nothing.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EditTextWatcher implements TextWatcher {
    private final EditText editText;
    private final EditTextWatcher.TextChangeListener listener;

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the whole current text, not just the changed span, so the listener always receives
        // the complete value.
        this.listener.onTextChange(this.editText, s.toString());
    }

    public EditTextWatcher(EditText editText, EditTextWatcher.TextChangeListener textWatcherListener) {
        super();
        this.editText = editText;
        this.listener = textWatcherListener;
    }

    /**
     * Receives the source EditText so that one listener can serve several fields.
     */
    public interface TextChangeListener {
        void onTextChange(EditText editText, String text);
    }
}
