/*
 * Click listener that forwards every click to the feedback listener's details request, ignoring
 * the clicked view.
 */
package app.core;

import android.view.View;

final class BadFeedbackDetailsListener implements View.OnClickListener {
    private FeedbackView.FeedbackListener listener;

    @Override
    public final void onClick(View it) {
        listener.onFeedbackDetailsRequested();
    }

    BadFeedbackDetailsListener(FeedbackView.FeedbackListener listener) {
        this.listener = listener;
    }
}
