/*
 * Value event for an editor action on a TextView: the view, the action id and the possibly null
 * KeyEvent, with equality over all three.
 */
package app.core;

import com.jakewharton.rxbinding.view.ViewEvent;

import android.view.KeyEvent;
import android.widget.TextView;

public final class TextViewEditorActionEvent extends ViewEvent<TextView> {
    private final int actionId;
    private final KeyEvent keyEvent;

    TextViewEditorActionEvent(TextView view, int actionId, KeyEvent keyEvent) {
        super(view);
        this.actionId = actionId;
        this.keyEvent = keyEvent;
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof TextViewEditorActionEvent) {
            TextViewEditorActionEvent textViewEditorActionEvent = (TextViewEditorActionEvent) obj;
            // The view is compared by identity and the action id by value; the key events match
            // when both are null or both are equal.
            if (!(textViewEditorActionEvent.view() == this.view() && textViewEditorActionEvent.actionId == this.actionId && (textViewEditorActionEvent.keyEvent != null ? textViewEditorActionEvent.keyEvent.equals(this.keyEvent) : this.keyEvent == null))) {
                z = false;
            }
            return z;
        }
        return false;
    }

    public final int hashCode() {
        // With view hash 1, actionId 6 and no key event: ((1+629)*37+6)*37 = 862692, plus 0 for
        // the null KeyEvent.
        int hashCode = (((this.view().hashCode() + 629) * 37) + this.actionId) * 37;
        return hashCode + (this.keyEvent != null ? this.keyEvent.hashCode() : 0);
    }

    public final String toString() {
        return "TextViewEditorActionEvent{view=" + this.view() + ", actionId=" + this.actionId + ", keyEvent=" + this.keyEvent + '}';
    }
}
