/*
 * Value object for a shuffle user action that records the text of the pill a user clicked.
 * Equality and hashing use that text alone, so two clicks on pills with the same text compare
 * equal.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ActionPillClicked implements ShuffleUserAction {
    public final String text;
    
    public ActionPillClicked(String text) {
        super();
        // Null text is rejected here, so every instance carries a non-null text.
        Intrinsics.checkParameterIsNotNull(text, "text");
        this.text = text;
    }
    
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ActionPillClicked) {
                ActionPillClicked otherAction = (ActionPillClicked)other;
                if (!Intrinsics.areEqual(this.text, otherAction.text)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }
    
    public final int hashCode() {
        String text = this.text;
        return (text != null ? text.hashCode() : 0);
    }
    
    public final String toString() {
        return "ActionPillClicked(text=" + this.text + ")";
    }
}
