/*
 * Models the states of a rating prompt as subclasses of one abstract base. PromptViewModel carries
 * one order's date, id and title with nested view models for order info, score and reasons, and
 * derives hasRating from the score. ContentState splits into the NoContent singleton and
 * HasContent, which holds a title and a dish list, and its hasContent flag tells the two apart
 * without a type check. Subclasses reach the private base constructor through the public byte
 * overload, and the classes that carry data define value equality, hashing and toString over their
 * stored fields.
 */
package app.core;

import rx.Single;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.viewmodels.DishListItem;

import java.util.List;

public abstract class RatingPrompt {


    /**
     * Immutable snapshot of one order's rating form; each of the six constructor arguments is
     * rejected with an exception when null.
     */
    public static final class PromptViewModel extends RatingPrompt {
        public final String dateString;
        public final String orderId;
        public final String title;
        public final OrderInfoViewModel orderInfoViewModel;
        public final RatingScoreViewModel ratingScoreViewModel;
        public final RatingReasonsViewModel reasonsViewModel;
        /**
         * Left out of equals, hashCode and toString, but equal score view models have equal
         * currRating, so prompts that compare equal still agree on this flag.
         */
        public final boolean hasRating;

        /**
         * Builds the empty prompt from default sub-models; the default score has currRating 0, so
         * hasRating ends up false. The byte argument is ignored and only picks this overload.
         */
        private PromptViewModel(byte b) {
            this("", "", "", new OrderInfoViewModel((byte) 0), new RatingScoreViewModel((byte) 0), new RatingReasonsViewModel((byte) 0));
        }

        public PromptViewModel(String dateString, String orderId, String title, OrderInfoViewModel orderInfoViewModel, RatingScoreViewModel ratingScoreViewModel, RatingReasonsViewModel reasonsViewModel) {
            super((byte) 0);
            Intrinsics.checkParameterIsNotNull(dateString, "dateString");
            Intrinsics.checkParameterIsNotNull(orderId, "orderId");
            Intrinsics.checkParameterIsNotNull(title, "title");
            Intrinsics.checkParameterIsNotNull(orderInfoViewModel, "orderInfoViewModel");
            Intrinsics.checkParameterIsNotNull(ratingScoreViewModel, "ratingScoreViewModel");
            Intrinsics.checkParameterIsNotNull(reasonsViewModel, "reasonsViewModel");
            this.dateString = dateString;
            this.orderId = orderId;
            this.title = title;
            this.orderInfoViewModel = orderInfoViewModel;
            this.ratingScoreViewModel = ratingScoreViewModel;
            this.reasonsViewModel = reasonsViewModel;
            // A current rating of 0 means no rating has been given yet.
            this.hasRating = this.ratingScoreViewModel.currRating != 0;
        }

        public PromptViewModel() {
            this((byte) 0);
        }

        @Override
        public final boolean equals(Object obj) {
            // A same-reference check short-circuits to true; otherwise the other object must be a
            // PromptViewModel whose six stored fields are each equal under null-tolerant
            // comparison.
            if (this != obj) {
                if (obj instanceof PromptViewModel) {
                    PromptViewModel promptViewModel = (PromptViewModel) obj;
                    if (Intrinsics.areEqual(this.dateString, promptViewModel.dateString) && Intrinsics.areEqual(this.orderId, promptViewModel.orderId) && Intrinsics.areEqual(this.title, promptViewModel.title) && Intrinsics.areEqual(this.orderInfoViewModel, promptViewModel.orderInfoViewModel) && Intrinsics.areEqual(this.ratingScoreViewModel, promptViewModel.ratingScoreViewModel) && Intrinsics.areEqual(this.reasonsViewModel, promptViewModel.reasonsViewModel)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String dateString = this.dateString;
            // Folds the fields left to right, multiplying the running value by 31 before adding
            // the next field's hash and using 0 for null; int overflow wraps silently.
            int hashCode = (dateString != null ? dateString.hashCode() : 0) * 31;
            String str2 = this.orderId;
            hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
            str2 = this.title;
            hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
            OrderInfoViewModel orderInfo = this.orderInfoViewModel;
            hashCode = (hashCode + (orderInfo != null ? orderInfo.hashCode() : 0)) * 31;
            RatingScoreViewModel ratingScore = this.ratingScoreViewModel;
            hashCode = (hashCode + (ratingScore != null ? ratingScore.hashCode() : 0)) * 31;
            RatingReasonsViewModel reasons = this.reasonsViewModel;
            return hashCode + (reasons != null ? reasons.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "PromptViewModel(dateString=" + this.dateString + ", orderId=" + this.orderId + ", title=" + this.title + ", orderInfoViewModel=" + this.orderInfoViewModel + ", ratingScoreViewModel=" + this.ratingScoreViewModel + ", reasonsViewModel=" + this.reasonsViewModel + ")";
        }
    }

    private RatingPrompt() {
    }

    /**
     * The byte value is ignored; it only distinguishes this public constructor from the private
     * no-arg one.
     */
    public RatingPrompt(byte b) {
        this();
    }

    /**
     * hasContent is fixed per subclass: false for NoContent and true for HasContent.
     */
    public abstract static class ContentState extends RatingPrompt {
        public final boolean hasContent;

        public static final class NoContent extends ContentState {
            /**
             * The private constructor makes this the sole instance, so the inherited identity
             * equals is enough to compare against it.
             */
            public static final NoContent INSTANCE = new NoContent();

            private NoContent() {
                super(false, (byte) 0);
            }
        }

        public static final class HasContent extends ContentState {
            /**
             * Stored by reference as passed in, so later changes to the caller's list also change
             * equals and hashCode here.
             */
            public final List<DishListItem.DishItem> dishes;
            public final String title;

            public HasContent(String title, List<DishListItem.DishItem> dishes) {
                super(true, (byte) 0);
                Intrinsics.checkParameterIsNotNull(title, "title");
                Intrinsics.checkParameterIsNotNull(dishes, "dishes");
                this.title = title;
                this.dishes = dishes;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof HasContent) {
                        HasContent hasContent = (HasContent) obj;
                        if (Intrinsics.areEqual(this.title, hasContent.title) && Intrinsics.areEqual(this.dishes, hasContent.dishes)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                String title = this.title;
                // Example: title "a" (hash 97) and an empty dish list (hash 1 under the List
                // contract) give 97 * 31 + 1 = 3008.
                int hashCode = (title != null ? title.hashCode() : 0) * 31;
                List list = this.dishes;
                return (hashCode + (list != null ? list.hashCode() : 0));
            }

            @Override
            public final String toString() {
                return "HasContent(title=" + this.title + ", dishes=" + this.dishes + ")";
            }
        }

        private ContentState(boolean hasContent) {
            super((byte) 0);
            this.hasContent = hasContent;
        }

        /**
         * Public route to the private constructor; the boolean becomes hasContent and the byte
         * only picks this overload.
         */
        public ContentState(boolean z, byte b) {
            this(z);
        }
    }
}
