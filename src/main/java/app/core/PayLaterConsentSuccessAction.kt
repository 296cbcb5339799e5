/*
 * Switches the presenter's view contract toggle off, then runs the optional success callback if
 * one was given.
 */
package app.core

internal class PayLaterConsentSuccessAction(
    private val presenter: PayLaterConsentPresenter,
    private val success: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        presenter.viewContract.onToggle(false)
        success?.invoke()
    }
}
