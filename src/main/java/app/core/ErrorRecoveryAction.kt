/*
 * Handles a polling error that reaches the subscriber: an ApiError.Empty shows a toast on the
 * presenter's activity, and any other error is rethrown.
 */
package app.core

import rx.functions.Action1

internal class ErrorRecoveryAction(private val presenter: LiveTrackingPresenter) : Action1<Throwable> {
    override fun call(e: Throwable) {
        when (e.toApiError()) {
            is ApiError.Empty -> afu.org.checkerframework.checker.regex.RegexUtil.showSomethingWentWrongToast(presenter.activity)
            else -> throw e
        }
    }
}
