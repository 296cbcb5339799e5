/*
 * Abstract value type for an after-text-change event; create returns the concrete class, which
 * requires a non-null view and allows a null editable.
 */
package app.core;

import android.text.Editable;
import android.widget.TextView;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TextViewAfterTextChangeEvent {
    TextViewAfterTextChangeEvent() {
    }

    public abstract Editable editable();

    public abstract TextView view();

    public static TextViewAfterTextChangeEvent create(TextView textView, Editable editable) {
        return new AutoValue_TextViewAfterTextChangeEvent(textView, editable);
    }
}
