package app.core

import app.core.Xa

class TrayDismissForwarder(private val view: FeedbackRatingView) : Xa<TrayAction.ActionDismissed> {
    /**
     * Passes the dismiss action to the view's feedbackSubject.
     */
    override fun call(action: TrayAction.ActionDismissed) {
        view.feedbackSubject.onNext(action)
    }
}
