/*
 * Wraps another rating bar listener. On each change it stores the rating on the owning
 * MerchantRatingView, forwards the event unchanged, then shows a fixed feedback toast.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.RatingBar;

public final class MerchantRatingViewRatingListener implements RatingBar.OnRatingBarChangeListener {
    private MerchantRatingView this$0;
    private RatingBar.OnRatingBarChangeListener $listener;

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The float is truncated toward zero, so a rating of 3.5 is stored as 3.
        this.this$0.rating = (int) rating;
        // The wrapped listener runs before the toast, and if it throws, no toast is shown.
        this.$listener.onRatingChanged(ratingBar, rating, fromUser);
        Context context = this.this$0.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        this.this$0.getContext();
        Intrinsics.checkNotNullExpressionValue("Feedback received!", "context.getString(R.stri\u2026yment_feedback_submitted)");
        AppUtils.showCustomToast(context, com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_reg_success, "Feedback received!");
    }

    public MerchantRatingViewRatingListener(MerchantRatingView view, RatingBar.OnRatingBarChangeListener listener) {
        this.this$0 = view;
        this.$listener = listener;
    }
}
