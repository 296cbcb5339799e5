package app.core

import app.core.Xa

class FeedbackErrorForwarder(private val view: FeedbackRatingView) : Xa<Throwable> {
    /**
     * Passes the error on, which ends the view's feedbackSubject.
     */
    override fun call(t: Throwable) {
        view.feedbackSubject.onError(t)
    }
}
