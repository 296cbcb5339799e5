/*
 * Holds a rating, a parent id and an optional nullable rId, and compares, hashes and prints by all
 * three fields. Every public constructor chains into the private one, so a new instance always
 * starts with rating 1, parentId 1 and rId null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackRating {

    public int rating;
    long parentId;
    Long rId;

    private FeedbackRating(char c) {
        this.rating = 1;
        this.parentId = 1;
        this.rId = null;
    }

    public FeedbackRating(byte b) {
        this('\0');
    }

    public FeedbackRating() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof FeedbackRating)) {
                return false;
            }
            FeedbackRating feedbackRating = (FeedbackRating) other;
            if ((this.rating == feedbackRating.rating) && (this.parentId == feedbackRating.parentId) && Intrinsics.areEqual(this.rId, feedbackRating.rId)) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long parentId = this.parentId;
        // Folds the 64-bit parentId into an int by xoring its high and low halves, then mixes with
        // multiplier 31; the defaults (1, 1, null) give (31 + 1) * 31 + 0 = 992.
        int i = ((this.rating * 31) + ((int) (parentId ^ (parentId >>> 32)))) * 31;
        Long l = this.rId;
        return i + (l != null ? l.hashCode() : 0);
    }

    public final String toString() {
        return "Ratings(rating=" + this.rating + ", parentId=" + this.parentId + ", rId=" + this.rId + ")";
    }
}
