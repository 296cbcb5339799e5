/*
 * Drives the sign-in step of an authentication flow that asks for a phone number. init must run
 * first, because the other methods read the fields it sets. createView then builds a
 * PhoneInputView, prefills it from the stored state and logs which sign-in route is used. The view
 * reports back through validatePassword, notifyBack and dispatchVerification, and failed requests
 * arrive at handleNetworkError, which picks a dialog, a navigation or an inline phone error.
 * Results go to the host through callback and to the store through actionCreator.
 */
package app.core

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.obvaria.app.api.GojekError
import com.obvaria.app.api.signin.SignInNetworkError
import com.obvaria.app.api.signin.SignInVerificationTrigerredResponse
import com.obvaria.asphalt.keyboard.hideKeyboard
import com.obvaria.asphalt.theming.AsphaltThemeManager
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.asphalt.utils.DebounceClickListener

/**
 * The four flags and the button text are the AuthScreen settings. Because this is a data class,
 * equality and copy use only these constructor values, not the late-initialised fields that init
 * sets.
 */
data class SignInComponent constructor(
    override val isBackEnabled: Boolean = true,
    override val isHelpEnabled: Boolean = true,
    override val isContinueEnabled: Boolean = true,
    override val continueButtonText: Int = 2131886231
) : AuthScreen {

    internal lateinit var callback: OtpCallback2
    lateinit var eventQueue: EventQueue2
    lateinit var coreAuth: CoreAuthService
    private lateinit var actionCreator: AuthActionDispatcher
    private lateinit var authData: AuthData

    /**
     * Stays null until createView runs, and every use goes through ?. so calls made before then do
     * nothing.
     */
    private var signInView: SignInView? = null

    internal val disposables = rx.subscriptions.CompositeSubscription()

    override fun init(
        authData: AuthData,
        coreAuth: CoreAuthService,
        actionCreator: AuthActionDispatcher,
        eventQueue: EventQueue2,
        callback: OtpCallback2
    ) {
        this.authData = authData
        this.coreAuth = coreAuth
        this.actionCreator = actionCreator
        this.eventQueue = eventQueue
        this.callback = callback
    }

    /**
     * Example: a state.phone of "  " is not empty, so it is put into the input, but because it is
     * blank it disables Continue. A null or empty phone leaves both the input and the Continue
     * state untouched.
     */
    override fun createView(context: Activity): ViewGroup {
        signInView = PhoneInputView(context)
        signInView?.attachComponent(this)
        val state = authData.state
        if (!state.phone.isNullOrEmpty()) {
            signInView?.setInput(state.phone)
            callback.setContinueEnabled(!state.phone.isNullOrBlank())
        }
        signInView?.setInputCountryCode(state.countryCode)
        // The event is tagged "FB Connect" when the state has a non-empty facebookRequestToken,
        // otherwise "OTP".
        eventQueue.post(ClickSignInEvent(if (!state.facebookRequestToken.isNullOrEmpty()) "FB Connect" else "OTP"))
        return signInView as ViewGroup
    }

    override fun onStart(authData: AuthData, actionCreator: AuthActionDispatcher) {
        // Uses the dispatcher and auth data stored by init, not the ones passed in, so init must
        // have run first.
        this.actionCreator.dispatch(Action6.ChangeMode(this.authData, SignInComponent::class.java))
    }

    override fun onStop(authData: AuthData, actionCreator: AuthActionDispatcher) {
        // The help screen is opened before the event is posted; if the view has no activity, only
        // the event is sent.
        startLoginActivity()
        eventQueue.post(LoginEvent2("Login"))
    }

    private fun startLoginActivity() {
        // Does nothing when the view was never created or has no activity.
        val activity = signInView?.getActivity()
        activity?.let {
            it.hideKeyboard()
            it.startActivity(HelpIntents.Companion.createHelpIntent(it, "Login:GO-LOGIN", false, "Login"))
        }
    }

    fun dispatchVerification(
        response: SignInVerificationTrigerredResponse,
        countryCode: String,
        phone: String
    ) = actionCreator.dispatch(Action6.UpdateState(SignInComponent::class.java, response, countryCode, phone))

    fun notifyBack() = callback.onBackPressed()

    /**
     * Continue is enabled only for a non-blank input of at least 8 characters. For example,
     * "secret1" (7 characters) disables it, "        " (8 spaces) disables it because it is blank,
     * and "secret12" enables it.
     */
    fun validatePassword(input: String) = if (input.isBlank() || input.length < 8) {
        callback.setContinueEnabled(false)
    } else {
        callback.setContinueEnabled(true)
    }

    override fun hideView() {
        signInView?.hideView()
    }

    override fun onContinue() {
        signInView?.submitOtpRequest()
    }

    /**
     * The branches are tested in order and the first match wins, so an error that matches several
     * checks gets the earlier handling. Each dialog branch needs the view's activity for its
     * strings and illustration, so without an activity nothing is shown.
     */
    fun handleNetworkError(
        error: SignInNetworkError,
        countryCode: String,
        phone: String
    ) {
        when {
            // The dialog's button closes the dialog and then treats the tap as a back press
            // through the callback.
            error.assertError(1L) ->
                signInView?.getActivity()?.let {
                    AsphaltThemeManager.getIllustrationDrawableId(it,
                        Illustration.COMMON_SPOT_HERO_NO_INTERNET_CONNECTION) { id ->
                        callback.navigate(
                            AuthDialogComponent(
                                it.getString(2131886269),
                                it.getString(2131886262),
                                it.getString(2131886252), id,
                                object : DebounceClickListener() {
                                    override fun doClick(v: View) {
                                        callback.dismiss()
                                        notifyBack()
                                    }
                                })
                        )
                    }
                }
            error.isLoginRateLimited() ->
                signInView?.getActivity()?.let {
                    AsphaltThemeManager.getIllustrationDrawableId(it,
                        Illustration.COMMON_SPOT_HERO_OTP_RATE_LIMIT) { id ->
                        callback.navigate(
                            AuthDialogComponent(
                                it.getString(2131886267),
                                it.getString(2131886259),
                                it.getString(2131886230), id,
                                object : DebounceClickListener() {
                                    // The button closes the dialog and opens the login help
                                    // screen.
                                    override fun doClick(v: View) {
                                        callback.dismiss()
                                        startLoginActivity()
                                    }
                                })
                        )
                    }
                }
            // The title and message come from the first entry of errorList, which must exist and
            // be a GojekError for this branch to work.
            error.isLoginDeviceRateLimited() ->
                signInView?.getActivity()?.let {
                    AsphaltThemeManager.getIllustrationDrawableId(
                        it,
                        Illustration.COMMON_SPOT_HERO_LIMIT_EXCEEDED
                    ) { id ->
                        callback.navigate(
                            AuthDialogComponent(
                                (error.errorList[0] as GojekError).messageTitle,
                                (error.errorList[0] as GojekError).message,
                                it.getString(2131886254), id,
                                object : DebounceClickListener() {
                                    override fun doClick(v: View) {
                                        callback.dismiss()
                                    }
                                })
                        )
                    }
                }

            // This branch does not use the activity, so it navigates even when no view exists. It
            // passes on the phone details and the stored facebookRequestToken.
            error.isCustomerNotFound() -> callback.navigate(
                AuthDialogComponent.FbFlowComponent(
                    countryCode,
                    phone,
                    authData.state.facebookRequestToken
                )
            )

            // The error is shown inline on the view rather than as a dialog.
            error.isPhoneInvalid() -> signInView?.showPhoneError(error)
            else ->
                signInView?.getActivity()?.let {
                    // Any error not matched above gets a generic dialog whose button only closes
                    // it.
                    AsphaltThemeManager.getIllustrationDrawableId(it,
                        Illustration.COMMON_SPOT_HERO_SERVER_ERROR
                    ) { id ->

                        callback.navigate(
                            AuthDialogComponent(
                                it.getString(2131886271),
                                it.getString(2131886264),
                                it.getString(2131886254), id,
                                object : DebounceClickListener() {
                                    override fun doClick(v: View) {
                                        callback.dismiss()
                                    }
                                })
                        )
                    }
                }
        }
    }
}
