/*
 * Bundles a numeric current rating with the texts of a rating step: a title, prompts for reasons
 * and feedback, a feedback hint and the feedback entered so far. The default constructors give
 * currRating 0, the value PromptViewModel treats as unrated. Equality, hashing and toString cover
 * all six fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class RatingScoreViewModel {
    public final String reasonsPrompt;
    public final int currRating;
    public final String title;
    public final String feedbackPrompt;
    public final String currFeedback;
    public final String feedbackHint;

    /**
     * currRating is a plain int with no range check here; the five strings are rejected with an
     * exception when null.
     */
    public RatingScoreViewModel(int currRating, String title, String reasonsPrompt, String feedbackPrompt, String feedbackHint, String currFeedback) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(reasonsPrompt, "reasonsPrompt");
        Intrinsics.checkParameterIsNotNull(feedbackPrompt, "feedbackPrompt");
        Intrinsics.checkParameterIsNotNull(feedbackHint, "feedbackHint");
        Intrinsics.checkParameterIsNotNull(currFeedback, "currFeedback");
        this.currRating = currRating;
        this.title = title;
        this.reasonsPrompt = reasonsPrompt;
        this.feedbackPrompt = feedbackPrompt;
        this.feedbackHint = feedbackHint;
        this.currFeedback = currFeedback;
    }

    public RatingScoreViewModel(byte b) {
        this(0, "", "", "", "", "");
    }

    public RatingScoreViewModel() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object obj) {
        // Checks run cheapest first: identity, type, the int rating, then each string in
        // declaration order, returning false at the first mismatch.
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RatingScoreViewModel)) {
            return false;
        }
        RatingScoreViewModel ratingScoreViewModel = (RatingScoreViewModel) obj;
        if (!(this.currRating == ratingScoreViewModel.currRating)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, ratingScoreViewModel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reasonsPrompt, ratingScoreViewModel.reasonsPrompt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.feedbackPrompt, ratingScoreViewModel.feedbackPrompt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.feedbackHint, ratingScoreViewModel.feedbackHint)) {
            return false;
        }
        if (Intrinsics.areEqual(this.currFeedback, ratingScoreViewModel.currFeedback)) {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // The rating ends up multiplied by 31 five times, so two instances that differ only by 1
        // in currRating have hashes that differ by 31^5 = 28629151.
        int i = this.currRating * 31;
        String str = this.title;
        int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        str = this.reasonsPrompt;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.feedbackPrompt;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.feedbackHint;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.currFeedback;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RatingScoreViewModel(currRating=" + this.currRating + ", title=" + this.title + ", reasonsPrompt=" + this.reasonsPrompt + ", feedbackPrompt=" + this.feedbackPrompt + ", feedbackHint=" + this.feedbackHint + ", currFeedback=" + this.currFeedback + ")";
    }
}
