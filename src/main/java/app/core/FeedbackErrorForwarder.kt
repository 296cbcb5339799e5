/*
 * Ends the view's feedbackSubject with the received error through onError.
 */
package app.core


import rx.functions.Action1
class FeedbackErrorForwarder(private val view: FeedbackRatingView) : Action1<Throwable> {
    override fun call(t: Throwable) {
        view.feedbackSubject.onError(t)
    }
}
