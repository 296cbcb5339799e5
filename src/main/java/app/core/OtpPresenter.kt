/*
 * Base presenter for the OTP step of login. It builds the OTP view, starts the Play services SMS
 * Retriever, and turns a typed or auto-read code into events on the event queue. The host must
 * call init with its services before any event is posted, and createView before anything touches
 * the lateinit view. Auto-read SMS text arrives through smsListener, is matched against a regex
 * and copied into the view, while onContinue asks the view to verify. Subclasses supply the
 * countdown and the phone number, and the constructor flags decide which host buttons appear.
 */
package app.core

import android.app.Activity
import android.view.ViewGroup
import com.obvaria.app.authui.login.AuthenticationActivity
import com.obvaria.app.authui.otp.smsretriever.SmsRetrieverStatus
import java.util.Locale
import java.util.concurrent.TimeUnit

abstract class OtpPresenter protected constructor(
    private val showResend: Boolean,
    private val showTimer: Boolean,
    private val showSkip: Boolean
) : AuthScreen {
    internal var otpMethod: String = "SMS"
    lateinit var view: OtpView2
    val pendingEvents: rx.subscriptions.CompositeSubscription = rx.subscriptions.CompositeSubscription()
    /**
     * Null until createView assigns it.
     */
    var smsRetrieverHelper: SmsRetrieverHelper? = null
    open val isSkipEnabled: Boolean
        get() = this.showSkip
    open val isResendEnabled: Boolean
        get() = this.showResend
    open val isTimerEnabled: Boolean
        get() = this.showTimer
    // Host buttons: back edits the number (skip), help offers resend, continue follows the timer.
    override val isBackEnabled: Boolean
        get() = isSkipEnabled
    override val isHelpEnabled: Boolean
        get() = isResendEnabled
    override val isContinueEnabled: Boolean
        get() = isTimerEnabled
    /**
     * Only a SUCCESS status with non-null text reaches readOtpFromSms; any other status, or null
     * text, is dropped.
     */
    val smsListener: (String?, SmsRetrieverStatus) -> Unit =
        { otp: String?, status: SmsRetrieverStatus -> if (status == SmsRetrieverStatus.SUCCESS) otp?.let { readOtpFromSms(AuthDialogComponent.OtpParser(it)) } }
    lateinit var authData: AuthData

    lateinit var coreAuth:CoreAuthService
    lateinit var actionCreator:AuthActionDispatcher
    lateinit var eventQueue:EventQueue2
    lateinit var callback: OtpCallback2

    // Implemented by child classes
    abstract fun startTimer()

    abstract fun stopTimer()

    /**
     * Restarts the view's countdown from timeoutMillis, which is 30 seconds.
     */
    open fun resetTimer() {
        view.startCountdown(timeoutMillis)
    }

    override fun hideView() {}
    abstract fun getPhoneNumber(): String
    abstract fun onOtpReceived(otp: String)

    override val continueButtonText: Int = 2131886229

    /**
     * Verification is left to the view, so this needs createView to have run first.
     */
    override fun onContinue() = view.verifyOtp()


    override fun onStart(authData: AuthData, actionCreator: AuthActionDispatcher) {
        // Dispatches a BackAction tagged with the concrete presenter's class.
        actionCreator.dispatch(Action6.BackAction(javaClass))
    }

    override fun onStop(authData: AuthData, actionCreator: AuthActionDispatcher) {
        // Makes the same dispatch as openAuthentication.
        actionCreator.dispatch(Action6.ShowDialog(authData, AuthenticationActivity::class.java))
    }

    override fun createView(context: Activity): ViewGroup {
        // The retriever starts before the view exists; the success and failure listeners are
        // attached to the task it returns.
        smsRetrieverHelper = SmsRetrieverHelper(context).apply {
            smsClient.startSmsRetriever().apply {
                addOnSuccessListener(SmsRetrieverSuccessListener)
                addOnFailureListener(SmsRetrieverFailureListener)
            }
        }

        val view = OtpView(context)
        // Assigned before startTimer so that subclass timer code can already use the view.
        this.view = view
        view.bindComponent(this)

        startTimer()

        return view
    }

    /**
     * Needs init to have run first, because authData, eventQueue and coreAuth are lateinit.
     */
    fun submitOtp(verificationCode: String) {
        val state = authData.state
        eventQueue.post(
            PhoneVerificationSuccessfulEvent(
                state,
                verificationCode,
                coreAuth
            )
        )
    }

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

        // Loading is turned off as soon as the dependencies are stored.
        callback.setLoading(false)
    }

    fun onVerified() {
        // The view submits first, and only then does the callback hear that the code was verified.
        view.submitOtp()
        callback.onOtpVerified()
    }

    fun submitCustomerDetails(customerId: String, name: String, customerEmail: String, phone: String) {
        // Both events go in one post call, with the alias event first.
        eventQueue.post(
            AliasEvent(customerId),
            DeviceSessionEvent(
                name,
                customerEmail,
                phone,
                customerId,
                coreAuth.sessionCache.accessToken
            )
        )
        view.setAnalyticsUser(customerId, customerEmail, name)
    }

    /** The edit-info row was tapped: back to the phone number entry. */
    fun onEditInfoClicked() {
        actionCreator.dispatch(Action6.BackAction(javaClass))
    }

    fun openAuthentication() {
        actionCreator.dispatch(
            Action6.ShowDialog(authData, AuthenticationActivity::class.java)
        )
    }

    fun readOtpFromSms(otpParser: AuthDialogComponent.OtpParser) {
        // An empty view regex falls back to a pattern for a run of digits standing alone. In "code
        // 4821 sent" it matches 4821, while "A4821" gives no match because a letter comes before
        // the digits.
        val regex = view.getOtpRegex().takeIf { it.isNotEmpty() } ?: "(^|\\s)([0-9]+)($|\\s)"
        // An empty extraction leaves the views untouched; on a match, the extraction runs a second
        // time to get the value that is set.
        if (otpParser.extractOtpDigits(regex).isNotEmpty()) {
            otpParser.extractOtpDigits(regex).let { view.setOtpInViews(it) }
        }
    }

    fun submitOrderDetails() {
        // Posts the same events as submitCustomerDetails, filled from the session cache, but does
        // not set the analytics user.
        with(coreAuth.sessionCache) {
            eventQueue.post(
                AliasEvent(customerId),
                DeviceSessionEvent(
                    name,
                    email,
                    phone,
                    customerId,
                    coreAuth.sessionCache.accessToken
                )
            )
        }
    }

    companion object {
        /**
         * Declared as a getter, so every read returns 30000 ms.
         */
        val timeoutMillis: Long
            get() = 30000L

        /**
         * Hours are subtracted but not printed: 30000 ms gives "00:30", and 3725000 ms (1 h 2 min
         * 5 s) gives "02:05". Locale.ENGLISH keeps the digits ASCII.
         */
        fun formatDuration(millis: Long): String {
            val hours = TimeUnit.MILLISECONDS.toHours(millis)
            val minute = TimeUnit.MILLISECONDS.toMinutes(millis - TimeUnit.HOURS.toMillis(hours))
            val seconds = TimeUnit.MILLISECONDS.toSeconds(
                millis - TimeUnit.HOURS.toMillis(
                    hours
                ) - TimeUnit.MINUTES.toMillis(minute)
            )
            return String.format(Locale.ENGLISH, "%02d:%02d", minute, seconds)
        }
    }
}
