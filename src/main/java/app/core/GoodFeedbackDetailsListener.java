/*
 * Click listener whose every click asks the wrapped feedback listener for feedback details; the
 * clicked view is ignored.
 */
package app.core;

import android.view.View;

final class GoodFeedbackDetailsListener implements View.OnClickListener {
    private FeedbackView.FeedbackListener listener;

    @Override
    public final void onClick(View it) {
        listener.onFeedbackDetailsRequested();
    }

    GoodFeedbackDetailsListener(FeedbackView.FeedbackListener listener) {
        this.listener = listener;
    }
}
