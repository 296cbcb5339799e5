/*
 * Provides a self-contained note editor with a 32-character limit. On first attach it inflates its
 * layout and wires three behaviours: the delete text clears the field, every text change
 * recalculates the counter and button state, and the confirm button passes the current text to the
 * listener. The initial note is then placed in the field, with the cursor at the end and focus
 * requested. Child views are looked up through a per-widget cache, so the handlers avoid repeated
 * tree searches. Because the confirm handler reads the listener only at click time, setListener
 * can be called before or after attach.
 */
package app.core;

import android.support.v4.content.ContextCompat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obvaria.asphalt.buttons.AsphaltButton;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"ViewConstructor"})
public final class NoteEditWidget extends FrameLayout {
    // Unlike context, this value is not null-checked; it is passed to setText once, on first
    // attach.
    private final String initialNote;
    // Stays null until setListener is called; confirm clicks do nothing while it is null.
    private Function1<? super String, ? extends Object> listener;
    // Created lazily on first lookup. It maps a boxed view id to a View, and entries are never
    // removed.
    private HashMap viewCache;
    private boolean layoutInflated;

    // Static accessor used by the confirm click handler, so it reads the field's current value at
    // click time.
    public static final Function1 getListener(NoteEditWidget widget) {
        return widget.listener;
    }

    public NoteEditWidget(Context context, String initialNote) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.initialNote = initialNote;
    }

    @Override
    protected final void onAttachedToWindow() {
        // Captured by the anonymous listeners so they can pass this widget to the static helpers.
        NoteEditWidget widget = this;
        super.onAttachedToWindow();
        // Inflating happens on the first attach only, so detaching and reattaching keeps a single
        // copy of the layout and a single text watcher.
        if (this.layoutInflated) {
            return;
        }
        this.layoutInflated = true;
        // Inflates with this view as parent, so the layout's children become children of this
        // FrameLayout and findViewById on this can reach them.
        View.inflate(getContext(), com.obvaria.app.kilatrewrite.R.layout.layout_payment_widget_name_edit, this);
        ((TextView) findCachedViewById(com.obrivia.app.R.id.txt_delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                EditText editText = (EditText) findCachedViewById(com.obrivia.app.R.id.edit_text_note);
                Intrinsics.checkExpressionValueIsNotNull(editText, "edit_text_note");
                // Clearing the text triggers the text watcher, which calls updateLimitState with
                // an empty string: confirm is disabled, delete is hidden and the counter shows 32.
                editText.getText().clear();
            }
        });
        ((EditText) findCachedViewById(com.obrivia.app.R.id.edit_text_note)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Called with the new full text after each edit, so the limit state always
                // reflects the whole note.
                updateLimitState(widget, String.valueOf(charSequence));
            }
        });
        ((EditText) findCachedViewById(com.obrivia.app.R.id.edit_text_note)).setText(this.initialNote);
        EditText editText = (EditText) findCachedViewById(com.obrivia.app.R.id.edit_text_note);
        EditText editText2 = (EditText) findCachedViewById(com.obrivia.app.R.id.edit_text_note);
        Intrinsics.checkExpressionValueIsNotNull(editText2, "edit_text_note");
        // Puts the cursor after the last character. For an initial note of 5 characters, the
        // selection is 5.
        editText.setSelection(editText2.getText().length());
        ((EditText) findCachedViewById(com.obrivia.app.R.id.edit_text_note)).requestFocus();
        ((AsphaltButton) findCachedViewById(com.obrivia.app.R.id.confirm_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Looked up at click time rather than captured at attach time.
                Function1 currentListener = getListener(widget);
                if (currentListener != null) {
                    EditText editText = (EditText) findCachedViewById(com.obrivia.app.R.id.edit_text_note);
                    Intrinsics.checkExpressionValueIsNotNull(editText, "edit_text_note");
                    // Passes the raw text. Because confirm is enabled only for 1 to 32 characters,
                    // a normal click delivers text within that range.
                    currentListener.invoke(editText.getText().toString());
                }
            }
        });
    }

    public final void setListener(Function1<? super String, ? extends Object> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
    }

    // Updates the confirm button, the delete button and the remaining-characters counter (limit 32).
    public static final void updateLimitState(NoteEditWidget widget, String note) {
        // Only an empty string counts as empty; whitespace-only text goes down the non-empty path.
        boolean empty = true;
        if (note.length() != 0) {
            empty = false;
        }
        // Empty state: confirm is disabled and delete is hidden. The counter shows just 32,
        // without the /32 suffix, in the neutral colour.
        if (empty) {
            AsphaltButton asphaltButton = (AsphaltButton) widget.findCachedViewById(com.obrivia.app.R.id.confirm_button);
            Intrinsics.checkExpressionValueIsNotNull(asphaltButton, "confirm_button");
            asphaltButton.setEnabled(false);
            TextView textView = (TextView) widget.findCachedViewById(com.obrivia.app.R.id.txt_delete);
            Intrinsics.checkExpressionValueIsNotNull(textView, "txt_delete");
            textView.setVisibility(View.GONE);
            TextView textView2 = (TextView) widget.findCachedViewById(com.obrivia.app.R.id.limit_text);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "limit_text");
            textView2.setText("32");
            ((TextView) widget.findCachedViewById(com.obrivia.app.R.id.limit_text)).setTextColor(ContextCompat.getColor(widget.getContext(), com.obvaria.app.initgps.R.color.asphalt_black_60));
            return;
        }
        // Worked examples: "hello" gives 27, shown as 27/32 with confirm enabled. Exactly 32
        // characters gives 0, still enabled. 40 characters gives -8, shown as -8/32 in red with
        // confirm disabled.
        int remaining = 32 - note.length();
        if (remaining >= 0) {
            AsphaltButton asphaltButton2 = (AsphaltButton) widget.findCachedViewById(com.obrivia.app.R.id.confirm_button);
            Intrinsics.checkExpressionValueIsNotNull(asphaltButton2, "confirm_button");
            asphaltButton2.setEnabled(true);
            ((TextView) widget.findCachedViewById(com.obrivia.app.R.id.limit_text)).setTextColor(ContextCompat.getColor(widget.getContext(), com.obvaria.app.initgps.R.color.asphalt_black_60));
        } else {
            AsphaltButton asphaltButton3 = (AsphaltButton) widget.findCachedViewById(com.obrivia.app.R.id.confirm_button);
            Intrinsics.checkExpressionValueIsNotNull(asphaltButton3, "confirm_button");
            asphaltButton3.setEnabled(false);
            ((TextView) widget.findCachedViewById(com.obrivia.app.R.id.limit_text)).setTextColor(ContextCompat.getColor(widget.getContext(), com.obvaria.asphalt.R.color.asphalt_red_80));
        }
        TextView textView3 = (TextView) widget.findCachedViewById(com.obrivia.app.R.id.txt_delete);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "txt_delete");
        // Delete is shown for any non-empty text, whether within the limit or over it.
        textView3.setVisibility(View.VISIBLE);
        TextView textView4 = (TextView) widget.findCachedViewById(com.obrivia.app.R.id.limit_text);
        Intrinsics.checkExpressionValueIsNotNull(textView4, "limit_text");
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(remaining));
        sb.append("/32");
        textView4.setText(sb.toString());
    }

    // Looks up a child view by id once and caches it.
    public final View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A null result from findViewById is stored too, but since get then returns null again,
        // later calls repeat the lookup instead of trusting the cached null.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
