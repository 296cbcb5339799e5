/*
 * Drives a sign-up form screen: init wires in its services, createView builds a SignUpFormView
 * prefilled from authData.state, and updateSubmitState enables the host's continue button only
 * while the name, email, phone and country code fields pass local checks. onContinue hands
 * submission to the view. handleSignUpError maps a failed request's SignUpNetworkError to field
 * errors or dialogs through the callback, then posts a SignUpFailureEvent. init must run before
 * createView, and createView before any method that reads view, since both rely on lateinit
 * fields.
 */
package app.core

import rx.subscriptions.CompositeSubscription

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.obvaria.app.api.signup.SignUpNetworkError
import com.obvaria.asphalt.keyboard.hideKeyboard
import com.obvaria.asphalt.theming.AsphaltThemeManager
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.asphalt.utils.DebounceClickListener
import java.util.regex.Pattern

/**
 * This is the sign up component.
 */
class SignUpComponent @JvmOverloads constructor(
    private val skippable: Boolean = true,
    override val continueButtonText: Int = 2131886231
) : AuthScreen {

    companion object {
        @JvmField
        val EMAIL_PATTERN =
                Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")
    }

    override val isBackEnabled = true
    override val isHelpEnabled = true
    /**
     * Mirrors skippable and is separate from the runtime toggling done through
     * callback.setContinueEnabled.
     */
    override val isContinueEnabled = skippable
    lateinit var callback: OtpCallback2
    lateinit var actionCreator: AuthActionDispatcher
    lateinit var coreAuth: CoreAuthService
    lateinit var authData: AuthData
    lateinit var eventQueue: EventQueue2

    lateinit var view: SignUpView
    val subscriptions = CompositeSubscription()

    override fun createView(context: Activity): ViewGroup {
        view = SignUpFormView(context)
        view.setSignUpComponent(this)
        // Destructuring takes the first four components of state in order: name, email, country
        // code, phone.
        val (name, email, countryCode, phone) = authData.state
        view.run {
            setInputName(name)
            setInputEmail(email)
            setInputCountryCode(countryCode)
            setInputPhone(phone)
            // Runs validation once, so the continue button reflects the prefilled values.
            updateSubmitState()
        }
        // The provider label for the posted ClickSignUpEvent is "FB Connect" when a non-empty
        // Facebook request token is present, otherwise "OTP".
        var provider = "OTP"
        if (!authData.state.facebookRequestToken.isNullOrEmpty()) {
            provider = "FB Connect"
        }
        eventQueue.post(ClickSignUpEvent(provider))
        // The cast throws if the view is not a ViewGroup.
        return view as ViewGroup
    }

    override fun init(authData: AuthData, coreAuth: CoreAuthService, actionCreator: AuthActionDispatcher, eventQueue: EventQueue2, callback: OtpCallback2) {
        this.authData = authData
        this.coreAuth = coreAuth
        this.actionCreator = actionCreator
        this.eventQueue = eventQueue
        this.callback = callback
    }

    override fun onStart(authData: AuthData, actionCreator: AuthActionDispatcher) {
        // set auth data
        actionCreator.dispatch(Action6.AuthActionEvent(authData, javaClass))
    }

    /**
     * Leaving the screen runs the same keyboard hide and help-intent launch as navigateToLogin.
     */
    override fun onStop(authData: AuthData, actionCreator: AuthActionDispatcher) {
        navigateToLogin()
    }

    /**
     * Needs view to be set, and view.activity must be an Activity for the cast; the intent comes
     * from HelpIntents with the fixed tags shown.
     */
    internal fun navigateToLogin() {
        (view.activity as Activity).hideKeyboard()
        val intent = HelpIntents.Companion.createHelpIntent(view.activity, "Login:GO-SIGNUP", false, "Signup")
        view.activity.startActivity(intent)
    }

    fun isEmailValid(): Boolean {
        // Null or blank emails fail before the regex; matches() requires the whole string to fit,
        // so an email with a trailing space fails.
        return !view.email.isNullOrBlank() && EMAIL_PATTERN.matcher(view.email).matches()
    }

    /**
     * Enables continue only when all four checks pass, and then clears the name, email and phone
     * errors; when a check fails, errors already shown stay visible.
     */
    fun updateSubmitState() {
        if (view.name.isNotBlank() &&
                isEmailValid() &&
                isPasswordValid() &&
                view.countryCode.isNotBlank()) {
            callback.setContinueEnabled(true)
            resetFormState()
        } else {
            callback.setContinueEnabled(false)
        }
    }

    // the phone number needs at least 8 characters
    private fun isPasswordValid() = view.phone.isNotBlank() && view.phone.length >= 8

    private fun resetFormState() {
        view.apply {
            hideNameError()
            hideEmailError()
            hidePhoneError()
        }
    }

    override fun hideView() {
        // Does nothing until createView has set view, so an early call does not touch callback.
        if (::view.isInitialized) {
            callback.dismiss()
        }
    }

    /**
     * Delegates submission entirely to the view.
     */
    override fun onContinue() = view.submitSignUp()

    /**
     * Equality depends only on runtime class, so any two SignUpComponent instances are equal
     * whatever skippable is; hashCode combines two always-true flags, so it gives the same value
     * for each instance and stays consistent with equals.
     */
    override fun equals(other: Any?) = this === other || (javaClass == other?.javaClass)

    override fun hashCode() = 31 * isBackEnabled.hashCode() + isHelpEnabled.hashCode()
}

/**
 * Each check below is an independent if, so one error can raise several field errors and dialogs;
 * only the assertError(1L) case returns early, which skips all later checks and the failure event.
 */
fun handleSignUpError(component: SignUpComponent, e: SignUpNetworkError) {
    if (e.assertError(1L)) {
        // The illustration id is delivered to this lambda; the dialog's button dismisses and then
        // asks the callback to retry.
        AsphaltThemeManager.getIllustrationDrawableId(component.view.activity, Illustration.COMMON_SPOT_HERO_NO_INTERNET_CONNECTION) { illu ->
            val title = component.view.activity.getString(R.string.errorWithProviderTitle)
            val content = component.view.activity.getString(R.string.ssoErrorWithProviderDesc)
            val actionButtonText = component.view.activity.getString(R.string.ok)
            val clickListener = object : DebounceClickListener() {
                override fun doClick(v: View) {
                    component.callback.dismiss()
                    component.callback.retry()
                }
            }
            component.callback.navigate(AuthDialogComponent(title, content, actionButtonText, illu, clickListener))
        }
        return
    }

    // phone already taken
    if (e.isPhoneAlreadyTaken()
            && e.getError(SignUpNetworkError.PHONE_ALREADY_TAKEN) != null) {
        // Field errors need both the flag and a non-null error entry, and each one disables
        // continue until updateSubmitState enables it again.
        component.view.showPhoneError()
        component.callback.setContinueEnabled(false)
    }

    // email already taken
    if (e.isEmailAlreadyTaken()
            && e.getError(SignUpNetworkError.EMAIL_ALREADY_TAKEN) != null) {
        component.view.showEmailError(R.string.error_email_already_taken)
        component.callback.setContinueEnabled(false)
    }

    // invalid email
    if (e.isEmailInvalid() && e.getError(SignUpNetworkError.INVALID_EMAIL) != null) {
        component.view.showEmailError(R.string.error_invalid_email)
        component.callback.setContinueEnabled(false)
    }

    if (e.isPhoneInvalid()) {
        // Shows the server's own message rather than a fixed string.
        e.getError(SignUpNetworkError.INVALID_PHONE)?.let {
            component.view.showPhoneError(it.message)
            component.callback.setContinueEnabled(false)
        }
    }

    if (e.isNameInvalid()) {
        e.getError(SignUpNetworkError.INVALID_NAME)?.let {
            component.view.showNameError(it.message)
            component.callback.setContinueEnabled(false)
        }
    }

    // show rate limit error dialog
    if (e.isSignUpPhoneRateLimited()) {
        // The phone rate-limit dialog dismisses, then leaves through navigateToLogin.
        AsphaltThemeManager.getIllustrationDrawableId(component.view.activity, Illustration.COMMON_SPOT_HERO_OTP_RATE_LIMIT) { illu ->
            val title = component.view.activity.getString(R.string.rateLimitErrorTitle)
            val content = component.view.activity.getString(R.string.rateLimitForOtpErrorDesc)
            val actionButtonText = component.view.activity.getString(R.string.positiveBtnMsg)
            val clickListener = object : DebounceClickListener() {
                override fun doClick(v: View) {
                    component.callback.dismiss()
                    component.navigateToLogin()
                }
            }
            component.callback.navigate(AuthDialogComponent(
                    title,
                    content,
                    actionButtonText,
                    illu,
                    clickListener))
        }
    }

    // show rate limit error dialog
    if (e.isSignUpIpRateLimited()) {
        AsphaltThemeManager.getIllustrationDrawableId(component.view.activity, Illustration.COMMON_SPOT_HERO_OTP_RATE_LIMIT) { illu ->
            val title = component.view.activity.getString(R.string.rateLimitErrorTitle)
            val content = component.view.activity.getString(R.string.rateLimitForOtpErrorDescSubZero)
            val actionButtonText = component.view.activity.getString(R.string.positiveBtnMsg)
            // Unlike the other dialogs, this plain listener neither debounces nor dismisses before
            // calling navigateToLogin.
            val clickListener = View.OnClickListener { component.navigateToLogin() }
            component.callback.navigate(AuthDialogComponent(
                    title,
                    content,
                    actionButtonText,
                    illu,
                    clickListener))
        }
    }

    // show server error dialog
    if (e.assertError(5L)) {
        // The server-error dialog only dismisses, with no retry or navigation.
        AsphaltThemeManager.getIllustrationDrawableId(component.view.activity, Illustration.COMMON_SPOT_HERO_SERVER_ERROR) { illu ->
            val title = component.view.activity.getString(R.string.title_server_down)
            val content = component.view.activity.getString(R.string.error_server_down)
            val actionButtonText = component.view.activity.getString(2131886254)
            val clickListener = object : DebounceClickListener() {
                override fun doClick(v: View) {
                    component.callback.dismiss()
                }
            }
            component.callback.navigate(
                AuthDialogComponent(
                    title,
                    content,
                    actionButtonText,
                    illu,
                    clickListener
                )
            )
        }
    }

    // Joins all error messages with ", ": messages "a" and "b" give "a, b, ", which is trimmed to
    // "a, b"; an empty list leaves "".
    var errorResponse = ""
    e.errorList.forEach { errorResponse += it.message + ", " }
    if (errorResponse.endsWith(", ")) {
        errorResponse = errorResponse.substring(0, errorResponse.length - 2)
    }

    // The event takes the current field values from the view, while authData.state is passed
    // separately.
    val email = component.view.email
    val name = component.view.name
    val phone = component.view.phone
    val countryCode = component.view.countryCode
    // Posted wrapped in a one-element array.
    component.eventQueue.post(
        arrayOf(
            SignUpFailureEvent(
                email, name, errorResponse,
                phone, countryCode, component.authData.state
            )
        )
    )
}
