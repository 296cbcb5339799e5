/*
 * Immutable value holder for an after-text-change event: a required TextView and a possibly null
 * Editable, with value-based equals, hashCode and toString over both fields.
 */
package app.core;

import android.text.Editable;
import android.widget.TextView;

final class AutoValue_TextViewAfterTextChangeEvent extends TextViewAfterTextChangeEvent {
    private final Editable editable;
    private final TextView view;

    AutoValue_TextViewAfterTextChangeEvent(TextView view, Editable editable) {
        // Only view is checked; editable may be null, which equals and hashCode handle on their
        // own.
        if (view == null) {
            throw new NullPointerException("Null view");
        }
        this.view = view;
        this.editable = editable;
    }

    public TextView view() {
        return this.view;
    }

    public Editable editable() {
        return this.editable;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TextViewAfterTextChangeEvent{view=");
        sb.append(this.view);
        sb.append(", editable=");
        sb.append(this.editable);
        sb.append("}");
        return sb.toString();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TextViewAfterTextChangeEvent) {
            TextViewAfterTextChangeEvent that = (TextViewAfterTextChangeEvent) o;
            // Views compare with equals; editables match when both are null or both are equal, and
            // any TextViewAfterTextChangeEvent instance can compare equal, not just this class.
            if (!this.view.equals(that.view()) || (this.editable == null ? that.editable() != null : !this.editable.equals(that.editable()))) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Fields are mixed with multiplier 1000003 as ((1000003 ^ viewHash) * 1000003) ^
        // editableHash, where a null editable contributes 0.
        int h = 1 * 1000003;
        int hashCode = (h ^ this.view.hashCode()) * 1000003;
        int editableHash;
        if (this.editable == null) {
            editableHash = 0;
        } else {
            editableHash = this.editable.hashCode();
        }
        return hashCode ^ editableHash;
    }
}
