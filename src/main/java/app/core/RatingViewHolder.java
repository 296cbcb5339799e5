/*
 * Row holder that listens to its rating bar and forwards every change, whether made by the user or
 * not, as a whole-number rating to an optional RatingListener.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;

import com.obrivia.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class RatingViewHolder extends RecyclerView.ViewHolder implements RatingBar.OnRatingBarChangeListener {
    final View view;
    RatingListener ratingListener;

    @Override
    public final void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
        RatingListener ratingListener = this.ratingListener;
        if (ratingListener != null) {
            // The cast drops the fraction, so 3.5 is reported as 3; when no listener is set, the
            // change is ignored.
            ratingListener.onRatingSelected((int) rating);
        }
    }

    public RatingViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
        RatingBar ratingBar = (RatingBar) this.view.findViewById(R.id.rating_bar);
        Intrinsics.checkExpressionValueIsNotNull(ratingBar, "view.rating_bar");
        (ratingBar).setOnRatingBarChangeListener(this);
    }
}
