/*
 * Wraps an optional error handler: it switches the presenter's view contract toggle off first,
 * then passes the error to the handler, if one was given.
 */
package app.core

import com.obvaria.network.apierror.ErrorResponse

internal class PayLaterConsentFailureAction(
    private val presenter: PayLaterConsentPresenter,
    private val failure: ((ErrorResponse) -> Unit)?
) : (ErrorResponse) -> Unit {
    override fun invoke(errorResponse: ErrorResponse) {
        presenter.viewContract.onToggle(false)
        failure?.invoke(errorResponse)
    }
}
