/*
 * Immutable user action that carries rating feedback text, and compares and hashes by that text
 * alone.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ActionSubmitRating implements UserAction {
    public final String feedback;

    /**
     * The no-argument constructor goes through the private byte constructor to the String one with
     * empty feedback, so all default instances are equal.
     */
    public ActionSubmitRating() {
        this((byte) 0);
    }

    private ActionSubmitRating(byte b) {
        this("");
    }

    public ActionSubmitRating(String feedback) {
        // A null feedback throws here, before the field is assigned.
        Intrinsics.checkParameterIsNotNull(feedback, "feedback");
        this.feedback = feedback;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ActionSubmitRating) && Intrinsics.areEqual(this.feedback, ((ActionSubmitRating) obj).feedback);
        }
        return true;
    }

    public final int hashCode() {
        String feedback = this.feedback;
        if (feedback != null) {
            return feedback.hashCode();
        }
        return 0;
    }

    public final String toString() {
        return "ActionSubmitRating(feedback=" + this.feedback + ")";
    }
}
