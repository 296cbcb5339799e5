/*
 * Forwards a tray dismissal onto the view's feedbackSubject as one more UserAction.
 */
package app.core


import rx.functions.Action1
class TrayDismissForwarder(private val view: FeedbackRatingView) : Action1<TrayAction.ActionDismissed> {
    override fun call(action: TrayAction.ActionDismissed) {
        view.feedbackSubject.onNext(action)
    }
}
