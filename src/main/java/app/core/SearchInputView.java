/*
 * Abstract search bar whose subclasses render an expanded or collapsed state, text and hint; it
 * can also hide the soft keyboard tied to its edit field.
 */
package app.core;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

public abstract class SearchInputView extends LinearLayout {

    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    public abstract void setState(boolean expanded, String query);

    public abstract void setText(String text);

    public abstract void setHint(String text);

    public abstract void clear();
    public abstract void setViewsProvider(ViewsProvider viewsHandler);
    public abstract String getText();

    /**
     * Does nothing until a subclass assigns editText; the window token ties the hide request to
     * that field's window.
     */
    public final void hideKeyboard() {

        if(editText != null) {
            InputMethodManager imm = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    public EditText editText;

    /**
     * Stored by setListener; subclasses cannot read it directly.
     */
    private InputListener listener;


    public SearchInputView(Context context) {
        super(context);
    }
}
