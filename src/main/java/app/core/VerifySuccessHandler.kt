/*
 * On any verification response, even a null one, restores the input, shows the verified state and
 * posts the verify event.
 */
package app.core

import com.obvaria.app.api.customer.VerifyEmailResponse

class VerifySuccessHandler(val presenter: EmailVerificationPresenter)
    : Function1<VerifyEmailResponse?, kotlin.Unit> {
    override operator fun invoke(it: VerifyEmailResponse?) {
        presenter.view.showInputState()
        presenter.view.showEmailVerified()
        presenter.sendVerifyEvent()
    }
}
