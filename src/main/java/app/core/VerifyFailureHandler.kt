/*
 * Handles a failed email verification for the presenter: it restores the input, shows a network
 * error built from the throwable, and posts a failure event noting whether the email changed.
 */
package app.core

import com.obvaria.app.api.NetworkError

class VerifyFailureHandler(val presenter: EmailVerificationPresenter)
    : Function1<Throwable, kotlin.Unit> {
    override operator fun invoke(error: Throwable) {
        presenter.view.showInputState()
        presenter.view.showNetworkError(NetworkError(error))
        presenter.eventQueue.post(EmailVerificationFailedEvent(presenter.userId, presenter.accessToken,
                presenter.coreAuth.sessionCache.email != presenter.view.getEmailInput(), presenter.coreAuth.sessionCache.email,
                presenter.view.getEmailInput()))
    }
}
