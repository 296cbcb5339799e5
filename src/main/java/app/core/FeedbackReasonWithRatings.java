/*
 * Pairs one feedback reason with its list of ratings; equality, hashing and text form are all
 * based on both fields. ReasonsWithRatingsLiveData builds instances with the no-argument
 * constructor and then replaces both fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import com.obvaria.orders.database.FeedbackReason;

import java.util.ArrayList;
import java.util.List;

public final class FeedbackReasonWithRatings {
    public FeedbackReason feedbackReason;
    public List<FeedbackRating> ratings;


        /**
         * Rejects null arguments; it is reached only through the no-argument constructor, which
         * passes a new reason and an empty list.
         */
        private FeedbackReasonWithRatings(FeedbackReason feedbackReason, List<FeedbackRating> ratings) {
            Intrinsics.checkParameterIsNotNull(feedbackReason, "feedbackReason");
            Intrinsics.checkParameterIsNotNull(ratings, "ratings");
            this.feedbackReason = feedbackReason;
            this.ratings = ratings;
        }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof FeedbackReasonWithRatings && Intrinsics.areEqual(this.feedbackReason, ((FeedbackReasonWithRatings)other).feedbackReason) && Intrinsics.areEqual(this.ratings, ((FeedbackReasonWithRatings)other).ratings));
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(reason) + hash(ratings), with a null field counting as 0.
        FeedbackReason reason = this.feedbackReason;
        int ratingsHash = 0;
        int result;
        if(reason != null) {
            result = reason.hashCode();
        } else {
            result = 0;
        }

        result *= 31;
        List<FeedbackRating> list = this.ratings;
        if (list != null) {
            ratingsHash = list.hashCode();
        }

        return result + ratingsHash;
    }

    @Override
    public final String toString() {
        return "FeedbackReasonWithRatings(feedbackReason=" + this.feedbackReason + ", ratings=" + this.ratings + ")";
    }

        /**
         * Starts with a new reason and an empty list, so both fields are non-null until they are
         * reassigned.
         */
        public FeedbackReasonWithRatings() {
            this(new FeedbackReason((byte)0), new ArrayList());
        }
    }
