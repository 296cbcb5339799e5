/*
 * Custom LinearLayout that shows a one-time-code entry screen and carries out the display calls
 * made through the OtpView2 interface: error text, dialogs, resend countdown, language and
 * analytics updates. bindComponent stores the OtpPresenter and wires the pin entry, retry button
 * and edit-info layout to it. Nearly every other method reads the lateinit component, so
 * bindComponent must run first, before the view is attached to a window. Codes come back to the
 * presenter through submitOtp, which reads the pin EditText, or through SmsReceiver and
 * onOtpParsed. The countdown timer and the SMS retriever callback are shared state that
 * onDetachedFromWindow releases.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Vibrator
import android.provider.Telephony
import android.support.v7.app.AlertDialog
import android.telephony.SmsMessage
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.appsflyer.AppsFlyerLib
import com.obvaria.app.api.GojekError
import com.obvaria.app.api.NetworkError
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obrivia.app.R
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Also acts as its own click listener: clicks on the edit-info layout and on the positive button
 * of the retry dialog both go to the presenter's onEditInfoClicked.
 */
class OtpView : LinearLayout, OtpView2, View.OnClickListener, DialogInterface.OnClickListener {

    /**
     * Set only in bindComponent; reading it earlier, including in onAttachedToWindow, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var component: OtpPresenter

    /**
     * Holds this view so that a matching incoming SMS can be passed back through onOtpParsed.
     */
    private val smsReceiver: SmsReceiver = SmsReceiver(this)
    /**
     * Null until startCountdown runs; holds the last started timer so detaching can cancel it.
     */
    private var countDownTimer: CountDownTimer? = null

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    /**
     * The two shorter constructors chain down to this one, so the init block runs once whichever
     * constructor is used.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    /**
     * Injection runs before inflation, and inflating the layout into this view is what lets every
     * later findViewById lookup find its child views.
     */
    init {
        AuthApp.getAuthUiComponent().inject(this)
        View.inflate(context, 2131493063, this)
    }

    /**
     * Digits count only when bounded by whitespace or the ends of the text: in "code 4821 expires"
     * group 2 is "4821", while "abc123" and "4821." do not match.
     */
    override fun getOtpRegex(): String {
        return "(^|\\s)([0-9]+)($|\\s)"
    }

    override fun getViewContext(): Context {
        return getContext()
    }

    /**
     * Besides storing the presenter, this focuses the pin field, opens the soft keyboard and
     * attaches listeners that call back into the stored presenter.
     */
    override fun bindComponent(authOtpComponent: OtpPresenter) {
        component = authOtpComponent
        val otpLayout : PinEntryView = this.findViewById<PinEntryView>(R.id.otp_layout)
        otpLayout.requestFocus()
        val manager : InputMethodManager? = getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (manager != null) {
            manager.toggleSoftInput(2, 0)
        }
        // The continue action is enabled while a full code is present and disabled again when the
        // pin view reports a timeout.
        this.findViewById<PinEntryView>(R.id.otp_layout).setOnPinEnteredListener(object : OtpCallback3 {
            override fun onCodeReceived(otp: String) {
                component.callback.setContinueEnabled(true)
            }

            override fun onTimeout() {
                component.callback.setContinueEnabled(false)
            }
        })
        // Local copy of the presenter, captured by the listeners created below.
        val _otpComponent : OtpPresenter = component
        val otpRetryButton : TextView? = this.findViewById<TextView>(R.id.button_retry_otp)
        if (otpRetryButton != null) {
            // The debounced listener passes the click to doClick; a retry tap stops the
            // presenter's timer.
            otpRetryButton.setOnClickListener(object : DebounceClickListener() {
                override fun doClick(v: View) {
                    _otpComponent.stopTimer()
                }
            })
        }
        if (_otpComponent.getPhoneNumber().isNotEmpty()) {
            val layoutEditInfo : LinearLayout = this.findViewById<LinearLayout>(R.id.layout_edit_info)
            layoutEditInfo.setVisibility(View.VISIBLE)
            val textOtpPhone : TextView = this.findViewById<TextView>(R.id.text_otp_phone)
            textOtpPhone.setText(_otpComponent.getPhoneNumber())
            val textEnterOtp : TextView? = this.findViewById<TextView>(R.id.text_enter_otp)
            textEnterOtp?.setOnClickListener(EditInfoClickListener(_otpComponent))
        } else {
            this.findViewById<LinearLayout>(R.id.layout_edit_info)?.setVisibility(View.GONE)
        }
        this.findViewById<LinearLayout>(R.id.layout_edit_info)?.setOnClickListener(this)
    }

    override fun disableSubmit() {
        component.callback.setContinueEnabled(false)
    }

    override fun enableSubmit() {
        component.callback.setContinueEnabled(true)
    }

    /**
     * A null message throws through the not-null assertion.
     */
    override fun setOtpMessage(message : String?) {
        val otpTitle : TextView = this.findViewById<TextView>(R.id.text_otp_title)
        otpTitle.setText(message!!)
    }

    fun setOtpTitle(title : String?) {
        val signInTitle : TextView = this.findViewById<TextView>(R.id.sign_in_title)
        signInTitle.setText(title)
    }

    /**
     * The string resource is formatted with the presenter's phone number as its only argument; a
     * null id throws.
     */
    override fun setOtpMessage(resId : Int?) {
        val otpTitle : TextView = this.findViewById<TextView>(R.id.text_otp_title)
        otpTitle.setText(getContext().getString(resId!!, *arrayOf<Any>(component.getPhoneNumber())))
    }

    override fun setOtpTitle(resId : Int?) {
        val signInTitle : TextView = this.findViewById<TextView>(R.id.sign_in_title)
        signInTitle.setText(getContext().getString(resId!!))
    }

    /**
     * The error text is hidden first and the pin view shakes. When the shake ends the pin text is
     * cleared and the error slides in. The text is set right away, so it is already in place when
     * it becomes visible.
     */
    override fun showOtpError(errorText : String?) {
        val errorTextView : TextView = this.findViewById<TextView>(R.id.text_otp_error)
        errorTextView.setVisibility(View.GONE)
        val shakeError : Animation = AnimationUtils.loadAnimation(getContext(), 2130771985)
        // Moves the error text from 10 pixels above its place down to its resting position.
        val errorAnimation : TranslateAnimation = TranslateAnimation(0.0f, 0.0f, -10.0f, 0.0f)
        shakeError.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            @SuppressLint("MissingPermission")
            override fun onAnimationStart(animation: Animation?) {
                val vibrator : Vibrator = this@OtpView.getContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(100)
            }

            override fun onAnimationEnd(animation: Animation?) {
                val otpView : OtpView = this@OtpView
                val otpEditText : EditText = otpView.findViewById<PinEntryView>(R.id.otp_layout).findViewById<EditText>(R.id.authui_otp_edit_text)
                otpEditText.setText("")
                val errorTextView : TextView = otpView.findViewById<TextView>(R.id.text_otp_error)
                errorTextView.setVisibility(View.VISIBLE)
                val textView : TextView = otpView.findViewById<TextView>(R.id.text_otp_error)
                textView.startAnimation(errorAnimation)
            }
        })
        this.findViewById<PinEntryView>(R.id.otp_layout).startAnimation(shakeError)
        // A null errorText falls back to a fixed string resource.
        if (errorText != null) {
            val errorView : TextView = this.findViewById<TextView>(R.id.text_otp_error)
            errorView.setText(errorText)
            return
        }
        val errorView2 : TextView = this.findViewById<TextView>(R.id.text_otp_error)
        errorView2.setText(getContext().getString(2131886266))
    }

    /**
     * Unlike showOtpError, there is no shake and the pin text is kept; the error text slides in at
     * once. It throws if the error yields no localized form.
     */
    override fun showNetworkError(error : NetworkError) {
        val errorAnimation : TranslateAnimation = TranslateAnimation(0.0f, 0.0f, -10.0f, 0.0f)
        val errorTextView : TextView = this.findViewById<TextView>(R.id.text_otp_error)
        errorTextView.setVisibility(View.VISIBLE)
        val textView : TextView = this.findViewById<TextView>(R.id.text_otp_error)
        textView.startAnimation(errorAnimation)
        val errorView : TextView = this.findViewById<TextView>(R.id.text_otp_error)
        errorView.setText(error.getErrorWithLocalization(getContext())!!.message)
    }

    override fun hideEditInfo() {
        val layoutEditInfo : LinearLayout = this.findViewById<LinearLayout>(R.id.layout_edit_info)
        layoutEditInfo.setVisibility(View.GONE)
    }

    override fun showEditInfo() {
        val layoutEditInfo : LinearLayout = this.findViewById<LinearLayout>(R.id.layout_edit_info)
        layoutEditInfo.setVisibility(View.VISIBLE)
    }

    /**
     * Same reveal as showNetworkError; a null text falls back to a fixed string resource other
     * than the one used by showOtpError.
     */
    override fun showError(errorText : String?) {
        val errorAnimation : TranslateAnimation = TranslateAnimation(0.0f, 0.0f, -10.0f, 0.0f)
        val errorTextView : TextView = this.findViewById<TextView>(R.id.text_otp_error)
        errorTextView.setVisibility(View.VISIBLE)
        val textView : TextView = this.findViewById<TextView>(R.id.text_otp_error)
        textView.startAnimation(errorAnimation)
        if (errorText != null) {
            val errorView : TextView = this.findViewById<TextView>(R.id.text_otp_error)
            errorView.setText(errorText)
            return
        }
        val errorView2 : TextView = this.findViewById<TextView>(R.id.text_otp_error)
        errorView2.setText(getContext().getString(2131886265))
    }

    /**
     * Passes no button text or listener, so showDialog's button reads "OK" and only closes the
     * dialog.
     */
    override fun showNetworkErrorDialog(error : NetworkError) {
        val errorWithLocalization : GojekError = error.getErrorWithLocalization(getContext())!!
        showDialog(errorWithLocalization.messageTitle, errorWithLocalization.message, null, null)
    }

    /**
     * The context must be an Activity, or the cast throws. The language update runs on the io
     * scheduler and is observed on the main thread; both subscriber callbacks are empty.
     */
    override fun changeLanguage(lang : String) {
        ActivityNavigator.setLocale(getContext() as Activity, lang)
        val observable = component.coreAuth.updateLanguage(lang).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        observable.subscribe(createSubscriber({ }, { }))
    }

    /**
     * Registers the customer id and email with the attribution library.
     */
    override fun setAnalyticsUser(customerId : String, customerEmail : String, name : String) {
        AppsFlyerLib.getInstance().setCustomerUserId(customerId)
        AppsFlyerLib.getInstance().setUserEmails(customerEmail)
    }

    override fun requestOtp() {
        component.actionCreator.dispatch(Action6.Noop.INSTANCE)
    }

    /**
     * Builds a login event and a map event from the session cache and tracks them in that order.
     * LinkedHashMap keeps the attributes in insertion order, and several values are stored under
     * two keys, such as customerId under "Identity" and "CustomerId".
     */
    override fun trackUserProperties() {
        val eventTracker : EventTracker = (getContext().getApplicationContext() as DepsProvider).appComponent().eventTracker()
        val sessionCache : SessionCache = component.coreAuth.getSessionCache()
        val attributes : HashMap<String, Any?> = LinkedHashMap()
        attributes.put("Identity", sessionCache.customerId)
        attributes.put("Preferred Language", toLanguageName(sessionCache.language))
        attributes.put("CustomerId", sessionCache.customerId)
        attributes.put("UserEmail", sessionCache.email)
        attributes.put("UserPhone", sessionCache.phone)
        attributes.put("UserName", sessionCache.name)
        attributes.put("Name", sessionCache.name)
        attributes.put("Email", sessionCache.email)
        attributes.put("Phone", sessionCache.phone)
        attributes.put("SignedUpCountry", sessionCache.country)
        attributes.put("lastUpdatedTime", RegexUtil.formatedTimeStamp())
        attributes.put("Random Number", randomNumberOf(sessionCache.customerId))
        val s1 = sessionCache.customerId
        val s2 = sessionCache.email
        eventTracker.track(LoginEvent(s1, s2, attributes))
        val mapTrackerAttributes : HashMap<String, Any?> = LinkedHashMap()
        // Push token and signup date are added only when pushToken is not null; empty strings are
        // skipped. The map event is tracked even when it is empty.
        if (sessionCache.pushToken != null) {
            if (!TextUtils.isEmpty(sessionCache.pushToken)) {
                mapTrackerAttributes.put("pushToken", sessionCache.pushToken)
            }
            if (!TextUtils.isEmpty(sessionCache.signupDate)) {
                mapTrackerAttributes.put("user_signup_date", sessionCache.signupDate)
            }
        }
        eventTracker.track(MapTrackerEvent(mapTrackerAttributes))
    }

    override fun setSignedUpCountry(countryName: String) {
        AnalyticsPreferences(getContext().getApplicationContext() as android.app.Application).signedUpCountry = countryName
    }

    /**
     * Hides the retry button and shows the progress and countdown views until the timer finishes.
     * With 30000 ms the countdown text is refreshed about once a second through formatDuration,
     * and onFinish then reverses every visibility change.
     */
    override fun startCountdown(totalDurationInMillis: Long) {
        val button : TextView = this.findViewById<TextView>(R.id.button_retry_otp)
        button.setVisibility(View.GONE)
        val progress : ProgressBar = this.findViewById<ProgressBar>(R.id.progress_resend)
        progress.setVisibility(View.VISIBLE)
        val countdown : TextView = this.findViewById<TextView>(R.id.countdown_time)
        countdown.setVisibility(View.VISIBLE)
        val countdownText : TextView = this.findViewById<TextView>(R.id.countdown_text)
        countdownText.setVisibility(View.VISIBLE)
        // Replaces the reference to any earlier timer, so onDetachedFromWindow can cancel only the
        // newest one.
        countDownTimer = object : CountDownTimer(totalDurationInMillis, 1000) {
            override fun onFinish() {
                val otpRetryButton : TextView = this@OtpView.findViewById<TextView>(R.id.button_retry_otp)
                otpRetryButton.setVisibility(View.VISIBLE)
                val resendProgress : ProgressBar = this@OtpView.findViewById<ProgressBar>(R.id.progress_resend)
                resendProgress.setVisibility(View.GONE)
                val countdown : TextView = this@OtpView.findViewById<TextView>(R.id.countdown_time)
                countdown.setVisibility(View.GONE)
                val countdownText : TextView = this@OtpView.findViewById<TextView>(R.id.countdown_text)
                countdownText.setVisibility(View.GONE)
            }

            override fun onTick(millisUntilFinished: Long) {
                val countdown : TextView = this@OtpView.findViewById<TextView>(R.id.countdown_time)
                countdown.setText(OtpPresenter.formatDuration(millisUntilFinished))
            }
        }
        countDownTimer?.start()
    }

    /**
     * Same content as showNetworkErrorDialog, but its button gets an explicit dismiss listener.
     */
    override fun showNetworkErrorAlert(error : NetworkError) {
        val errorWithLocalization : GojekError = error.getErrorWithLocalization(getContext())!!
        val messageTitle : String = errorWithLocalization.messageTitle
        val message : String? = errorWithLocalization.message
        val string : String = "OK"
        showDialog(messageTitle, message, string, DismissClickListener.INSTANCE)
    }

    /**
     * Its button uses this view as listener, so a click closes the dialog and then calls
     * onEditInfoClicked.
     */
    override fun showNetworkErrorWithRetry(error : NetworkError) {
        val errorWithLocalization : GojekError = error.getErrorWithLocalization(getContext())!!
        showDialog(errorWithLocalization.messageTitle, errorWithLocalization.message, null, this)
    }

    override fun onOtpParsed(parser : AuthDialogComponent.OtpParser) {
        component.readOtpFromSms(parser)
    }

    /**
     * Joins the parts in list order and submits the result at once: ["12", "34"] becomes "1234".
     * An empty list submits "".
     */
    override fun setOtpInViews(otpList : ArrayList<String>) {
        var otp : String = ""
        for (next in otpList) {
            otp = otp + next
        }
        val otpView : PinEntryView = this.findViewById<PinEntryView>(R.id.otp_layout)
        otpView.setOtp(otp)
        submitOtp()
    }

    /**
     * Registers the presenter's SMS listener before the superclass handles attachment; the
     * presenter must already be bound.
     */
    override fun onAttachedToWindow() {
        val retriever : SmsRetrieverHelper? = component.smsRetrieverHelper
        if (retriever != null) {
            retriever.registerCallback(component.smsListener)
        }
        super.onAttachedToWindow()
    }

    /**
     * Releases the presenter's pending subscriptions and the SMS callback, then cancels the timer,
     * so no tick or finish touches views that are no longer attached.
     */
    override fun onDetachedFromWindow() {
        component.pendingEvents.unsubscribe()
        val retriever : SmsRetrieverHelper? = component.smsRetrieverHelper
        if (retriever != null) {
            retriever.unregisterCallback()
        }
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        super.onDetachedFromWindow()
    }

    /**
     * Relabels the retry button and countdown text for the call option; setResendMethodSms swaps
     * in the SMS labels.
     */
    override fun setResendMethodCallMe() {
        val button : TextView = this.findViewById<TextView>(R.id.button_retry_otp)
        button.setText(getContext().getString(2131886223))
        val text : TextView = this.findViewById<TextView>(R.id.countdown_text)
        val context : Context = this.getContext()
        text.setText(context.getString(2131886303))
    }

    override fun setResendMethodSms() {
        val button : TextView = this.findViewById<TextView>(R.id.button_retry_otp)
        button.setText(getContext().getString(2131886308))
        val text : TextView = this.findViewById<TextView>(R.id.countdown_text)
        val context : Context = this.getContext()
        text.setText(context.getString(2131886309))
    }

    override fun hideResendLayout() {
        val layoutResend : RelativeLayout = this.findViewById<RelativeLayout>(R.id.layout_resend)
        layoutResend.setVisibility(View.GONE)
    }

    override fun hideResendProgress() {
        val progress : ProgressBar = this.findViewById<ProgressBar>(R.id.progress_resend)
        progress.setVisibility(View.GONE)
    }

    /**
     * The keyboard is hidden only when the pin view has focus. The code is then read from the
     * inner EditText and passed to the presenter as it stands, even when empty.
     */
    override fun submitOtp() {
        if (this.findViewById<PinEntryView>(R.id.otp_layout).hasFocus()) {
            val manager : InputMethodManager = getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(this.findViewById<PinEntryView>(R.id.otp_layout).getWindowToken(), 0)
        }
        val otpView : EditText = this.findViewById<PinEntryView>(R.id.otp_layout).findViewById<EditText>(R.id.authui_otp_edit_text)
        component.onOtpReceived(otpView.text.toString())
    }

    override fun clearInputs() {
        clearOtp()
        hideError()
    }

    override fun clearOtp() {
        this.findViewById<PinEntryView>(R.id.otp_layout).findViewById<EditText>(R.id.authui_otp_edit_text).setText("")
    }

    /**
     * Goes straight to onOtpParsed, which hands the parser to the presenter.
     */
    override fun navigateTo(params: AuthDialogComponent.OtpParser) {
        onOtpParsed(params)
    }

    /**
     * Dispatches a mode change carrying the presenter's authData and the runtime class of the
     * given presenter, not the presenter itself.
     */
    override fun navigateToScreen(params: OtpPresenter) {
        component.actionCreator.dispatch(Action6.ChangeMode(component.authData, params.javaClass))
    }

    override fun hideError() {
        this.findViewById<TextView>(R.id.text_otp_error).setVisibility(View.GONE)
    }

    override fun hideKeyboard() {
        component.callback.hideKeyboard()
    }

    override fun hideLoading() {
        component.callback.setLoading(false)
    }

    override fun getOtp(): String {
        return this.findViewById<PinEntryView>(R.id.otp_layout).findViewById<EditText>(R.id.authui_otp_edit_text).text.toString()
    }

    override fun resendOtp() {
        component.stopTimer()
    }

    /**
     * This override and the ones after it map OtpView2's generic calls onto the specific methods
     * above, with no logic of their own.
     */
    override fun showDialog(failure: NetworkError) {
        showNetworkErrorDialog(failure)
    }

    override fun showErrorMessage(message: String?) {
        showError(message)
    }

    override fun showFailure(failure: NetworkError) {
        showNetworkError(failure)
    }

    override fun showInfo(message: String?) {
        setOtpMessage(message)
    }

    override fun showProgress() {
        component.callback.setLoading(true)
    }

    override fun showServerError(failure: NetworkError) {
        showNetworkErrorAlert(failure)
    }

    override fun showSuccess() {
        hideError()
        component.callback.setLoading(false)
    }

    /**
     * Null parts become empty: ("Resend in ", "30", "s") shows "Resend in 30s".
     */
    override fun showTimerMessage(part1: String?, part2: String?, part3: String?) {
        this.findViewById<TextView>(R.id.countdown_text).setText("${part1 ?: ""}${part2 ?: ""}${part3 ?: ""}")
    }

    override fun showToast(message: String?) {
        android.widget.Toast.makeText(getContext(), message, android.widget.Toast.LENGTH_SHORT).show()
    }

    override fun showWarning(message: String?) {
        showError(message)
    }

    override fun startTimer(duration: Long) {
        startCountdown(duration)
    }

    override fun verifyOtp() {
        submitOtp()
    }

    override fun showResendLayout() {
        this.findViewById<RelativeLayout>(R.id.layout_resend).setVisibility(View.VISIBLE)
    }

    override fun hideOtpInput() {
        this.findViewById<PinEntryView>(R.id.otp_layout).setVisibility(View.GONE)
    }

    override fun showOtpInput() {
        this.findViewById<PinEntryView>(R.id.otp_layout).setVisibility(View.VISIBLE)
    }

    override fun setPhoneNumber(phone: String?) {
        this.findViewById<TextView>(R.id.text_otp_phone).setText(phone)
    }

    /**
     * A null name leaves the welcome text followed by a single trailing space.
     */
    override fun showGreeting(name: String?) {
        showToast(getContext().getString(R.string.welcome) + " " + (name ?: ""))
    }

    /**
     * The callback hears about the verified code before being told to finish.
     */
    override fun finishSignIn() {
        component.callback.onOtpVerified()
        component.callback.finish()
    }

    /**
     * Reached from clicks on the edit-info layout, which bindComponent wires to this view.
     */
    override fun onClick(v : View?) {
        component.onEditInfoClicked()
    }

    /**
     * Reached from the retry dialog's button; the presenter is called even when no dialog is
     * passed.
     */
    override fun onClick(dialog : DialogInterface?, which : Int) {
        if (dialog != null) {
            dialog.dismiss()
        }
        component.onEditInfoClicked()
    }

    /**
     * Null button text becomes "OK" and a null message becomes empty. The dialog can be cancelled
     * with back, and with a null listener the button only closes it.
     */
    private fun showDialog(title : String, message : String?, buttonText : String?, clickListener : DialogInterface.OnClickListener?) {
        val button : String = buttonText ?: "OK"
        val baseDialog : AlertDialog.Builder = AlertDialog.Builder(getContext())
        baseDialog.setMessage(message ?: "")
        baseDialog.setCancelable(true)
        baseDialog.setPositiveButton(button, clickListener)
        baseDialog.setTitle(title)
        baseDialog.show()
    }

    /**
     * Only the first message part is read: from the Telephony helper on KitKat and later,
     * otherwise from the first raw "pdus" entry.
     */
    class SmsReceiver(private val view: OtpView2) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val bundle: Bundle? = intent.extras
            if (bundle != null) {
                val smsMessage: SmsMessage =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) Telephony.Sms.Intents.getMessagesFromIntent(intent)[0] else SmsMessage.createFromPdu((bundle.get("pdus") as Array<*>)[0] as ByteArray)
                var message: String = smsMessage.messageBody
                // Strip every FLAG marker before looking for the app keys
                while (message.contains("FLAG")) {
                    message = message.replace("FLAG", "")
                }
                // Both sides are lowercased, so either key matches in any case. Messages with
                // neither key are ignored, and the whole cleaned message is passed on.
                if (message.toLowerCase().contains("Go-Viet".toLowerCase()) || message.toLowerCase().contains("ObriVia".toLowerCase())) {
                    view.onOtpParsed(AuthDialogComponent.OtpParser(message))
                }
            }
        }
    }

    /**
     * appType is resolved once from the activity at construction.
     */
    class NameFormatter(activity: Activity) {
        @JvmField
        var appType: AppType? = com.obvaria.app.kilatrewrite.getAppType(activity)

        companion object {
            @JvmStatic
            fun joinWithSpace(str1: String?, str2: String?): String {
                var strJoined: String = ""
                if (str1 != null && str1.isNotEmpty()) {
                    val builder = StringBuilder()
                    builder.append(strJoined)
                    builder.append(str1)
                    builder.append(' ')
                    strJoined = builder.toString()
                }
                if (str2 != null && str2.isNotEmpty()) {
                    val builder2 = StringBuilder()
                    builder2.append(strJoined)
                    builder2.append(str2)
                    strJoined = builder2.toString()
                }
                return toTitleCase(strJoined)
            }

            // Capitalizes the first letter of every word; each word is followed by a space
            @JvmStatic
            fun toTitleCase(str: String): String {
                // Empty input comes back unchanged, without the trailing space other inputs get.
                if (str.isEmpty()) {
                    return str
                }
                // Trims every character up to and including space, so control characters at the
                // ends go too. Whitespace-only input ends up as no words and returns "".
                val noSpaceString: String = str.trim { it <= ' ' }
                // Splitting on single spaces leaves empty tokens between repeated spaces; the
                // filter below drops them, so "  john   doe " gives "John Doe ".
                val words: Array<String> = noSpaceString.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val builder = StringBuilder()
                for (word in words.filter { it.isNotEmpty() }) {
                    // Only the first character is uppercased and the rest is kept as is:
                    // "mcDonald" becomes "McDonald ".
                    builder.append(Character.toUpperCase(word[0])).append(word.substring(1)).append(' ')
                }
                return builder.toString()
            }
        }
    }
}
