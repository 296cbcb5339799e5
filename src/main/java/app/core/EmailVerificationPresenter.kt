/*
 * Submits an email change through CoreAuthService and maps the outcome onto EmailVerificationView
 * states. submitEmail shows loading and sends an EditProfileRequest with an optional GoPay pin.
 * Either outcome first restores the input state. A success carrying the email-verification code
 * then shows the updated state and posts the verify event. A failure is wrapped in GoPayError and
 * routed by handleError.
 */
package app.core

import com.obvaria.app.api.customer.EditProfileRequest

import rx.subscriptions.CompositeSubscription

import com.obvaria.gopay.sdk.network.GoPayError

class EmailVerificationPresenter(
    val view: EmailVerificationView,
    val coreAuth: CoreAuthService,
    val eventQueue: EventQueue2,
    val userId: String?,
    val accessToken: String?
) {
    /**
     * Collects each edit-profile subscription; unsubscribing it cancels them all at once.
     */
    val disposables = CompositeSubscription()

    /**
     * Posts whether the email now in the view differs from the one in the session cache, along with
     * both values, so the event records whether the address was changed.
     */
    fun sendVerifyEvent() {
        eventQueue.post(EmailVerificationTriggered(userId, accessToken,
                coreAuth.sessionCache.email != view.getEmailInput(), coreAuth.sessionCache.email, view.getEmailInput()))
    }

    fun updateEmail(email: String) {
        submitEmail(email, null)
    }

    fun submitEmail(email: String, pin: String?) {
        // userId and accessToken for the request come from the session cache and are asserted
        // non-null, so a missing value throws before any request is made. The constructor's userId
        // and accessToken are used only in events.
        val sessionCache = coreAuth.sessionCache
        view.showLoading()
        disposables.add(coreAuth.editProfileWithGoPayPin(
                EditProfileRequest(email,
                        sessionCache.userId!!,
                        sessionCache.accessToken!!
                ), pin
                , { response, _ ->
            view.showInputState()
            // Any other response code only restores the input state, with no message and no event.
            when (response.data.code) {
                "CO:CUST:email_verification" ->
                    view.showEmailUpdated()
                        .also { sendVerifyEvent() }
            }
        }, { throwable ->
            view.showInputState()
            handleError(GoPayError(throwable))
        }))
    }

    private fun handleError(error: GoPayError) {
        // The auth-failure check comes first, so it wins even when the error also carries one of
        // the listed codes.
        if (error.isAuthFailure) {
            view.showSessionExpired()
            return
        }
        when (error.errorCode) {
            "429" ->
                view.showGoPayErrorAndFinish(error)
            "461" ->
                view.showGoPayErrorAndOpenSdk(error)
            "465" ->
                view.openPaySdk(error.message)
            else ->
                view.showGoPayError(error)
        }
    }
}
