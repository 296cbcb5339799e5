package app.core

import rx.functions.Action1

internal class ErrorRecoveryAction(private val presenter: LiveTrackingPresenter) : Action1<Throwable> {
    override fun call(e: Throwable) {
        // Empty shows an alert; any other error is rethrown from the subscriber.
        when (e.toApiError()) {
            ApiError.Empty -> presenter.activity.showGOAlertDialog()
            else -> throw e
        }
    }
}
