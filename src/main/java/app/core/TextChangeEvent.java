/*
 * Value event for one TextView text change, carrying the new text plus the start, before and count
 * values that Android's TextWatcher.onTextChanged reports: count characters starting at start
 * replaced before old ones. ViewTextChangeOnSubscribe creates one per change.
 */
package app.core;

import com.jakewharton.rxbinding.view.ViewEvent;

import android.widget.TextView;

public final class TextChangeEvent extends ViewEvent<TextView> {
    public final CharSequence text;
    private final int start;
    private final int before;
    private final int count;

    public static TextChangeEvent create(TextView textView, CharSequence text, int start, int before, int count) {
        return new TextChangeEvent(textView, text, start, before, count);
    }

    private TextChangeEvent(TextView view, CharSequence text, int start, int before, int count) {
        super(view);
        this.text = text;
        this.start = start;
        this.before = before;
        this.count = count;
    }

    public final boolean equals(Object object) {
        boolean z = true;
        if (object == this) {
            return true;
        }
        if (object instanceof TextChangeEvent) {
            TextChangeEvent textViewTextChangeEvent = (TextChangeEvent) object;
            // The view must be the same instance; text uses equals and must not be null, or this
            // throws, as hashCode also does.
            if (!(textViewTextChangeEvent.view() == this.view() && this.text.equals(textViewTextChangeEvent.text) && this.start == textViewTextChangeEvent.start && this.before == textViewTextChangeEvent.before && this.count == textViewTextChangeEvent.count)) {
                z = false;
            }
            return z;
        }
        return false;
    }

    public final int hashCode() {
        // A 37-multiplier hash seeded with 629: for view hash 1, text hash 2 and all three ints 0,
        // it gives (630*37+2)*37*37*37 = 1180822736.
        return ((((((((this.view().hashCode() + 629) * 37) + this.text.hashCode()) * 37) + this.start) * 37) + this.before) * 37) + this.count;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TextViewTextChangeEvent{text=");
        sb.append(this.text);
        sb.append(", start=");
        sb.append(this.start);
        sb.append(", before=");
        sb.append(this.before);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(", view=");
        sb.append(this.view());
        sb.append('}');
        return sb.toString();
    }
}
