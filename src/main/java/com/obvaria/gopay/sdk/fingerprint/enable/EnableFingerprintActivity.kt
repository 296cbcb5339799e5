/*
 * Runs the screen that turns on or refreshes fingerprint unlock for the payment PIN. onCreate
 * picks one of five presenter modes from fingerprint availability, the presenter's label and the
 * stored PIN status. It then shows a setup or not-enrolled card, opens PIN change, or starts a
 * scan through FingerprintPinManager. Scan outcomes come back through manager and presenter
 * callbacks, which the one-line bridges near the end route to the success, error and exit
 * handlers. The screen-off receiver, onPause and onDestroy end or clean up an active scan, and
 * analytics events tagged with the caller's source go out on the injected EventBus.
 */
package com.obvaria.gopay.sdk.fingerprint.enable

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.support.v7.app.AppCompatActivity
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.obvaria.app.kilatrewrite.R
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.gopay.sdk.fingerprint.GoPayEnableFingerPrintIDClicked
import com.obvaria.gopay.sdk.fingerprint.GoPayFingerPrintVerified
import com.obvaria.gopay.sdk.fingerprint.GoPayFingerprintIDStatusChanged
import com.obvaria.gopay.sdk.fingerprint.GoPayPinPeopleProperties
import com.obvaria.gopay.sdk.fingerprint.GoPayPlaceFingerDialogDismissed

import app.core.DrawableUtils
import app.core.FingerprintAvailability
import app.core.ChatAdapter.FingerprintPresenter
import app.core.FingerprintHelper
import app.core.FingerprintPinManager
import app.core.ContactsStore
import app.core.DepsProvider
import app.core.Inject
import app.core.LanguageResolver
import app.core.PaymentFlowView
import app.core.PinActivationDialog
import app.core.PreferenceStore
import app.core.showSingleActionDialog

import org.greenrobot.eventbus.EventBus

/**
 * Serves as the presenter's view and as the callback for both the manager and the authenticator,
 * so every outcome of the flow lands in this class.
 */
class EnableFingerprintActivity : AppCompatActivity(), PaymentFlowView, FingerprintPinManager.ErrorsCallback, FingerprintHelper.SmartAuthenticatorCallback {

    /**
     * Filled by the goPayInjector2 call in onCreate; these fields are lateinit, so reading any of
     * them before that call throws.
     */
    @Inject
    lateinit var eventBus: EventBus
    @Inject
    lateinit var goPaySdk: ContactsStore
    @Inject
    lateinit var goPayUserAuthenticationUtils: FingerprintAvailability
    @Inject
    lateinit var userService: LanguageResolver
    @Inject
    lateinit var preferences: PreferenceStore

    /**
     * Built in onCreate with this activity as its callback. onMessage starts a scan on it and
     * onDestroy stops it.
     */
    private lateinit var goPayPinSmartAuthenticatorWrapper: FingerprintPinManager
    /**
     * Caller tag from the "source" extra, empty when absent. It labels the analytics events and
     * the "Fingerprint - ..." origin passed to PIN setup and PIN change.
     */
    private var source = ""
    private lateinit var presenter: FingerprintPresenter
    /**
     * Android throws when unregistering a receiver that is not registered, so this flag records
     * whether onMessage registered screenOffReceiver.
     */
    private var isScreenOffReceiverRegistered = false

    /**
     * Mode 2 path, where no PIN exists yet: the button opens PIN setup, and closing the card ends
     * the screen.
     */
    override fun showSetPinDialog() {
        SingleActionDialogCard(this, "Setup GoPay PIN", getString(R.string.go_pay_pin_setup_pin_message, "Fingerprint ID"),
                R.drawable.ic_go_pay_setup_pin,
                "SET PIN", {
            goPaySdk.openPinSetup(this, "Fingerprint - $source")
        }).apply {
            userDismissListener = { finish() }
            show()
        }
    }

    /**
     * Mode 1 path, where a PIN already exists: opens PIN change instead of a dialog.
     */
    override fun onDismiss() {
        goPaySdk.openPinChange(this, "Fingerprint - $source")
    }

    /**
     * Mode 4 prompt. Closing it before a finger is read posts a "Cancelled" dismissal and ends the
     * screen. It does not start the scan, so callers follow it with onMessage.
     */
    override fun showAuthenticateFingerprintDialog() {
        PinActivationDialog.DialogCardBuilder.create(this@EnableFingerprintActivity, getString(R.string.go_pay_pin_activate_touch_id, "Fingerprint ID"), "Place your finger on the sensor to verify your fingerprint.").apply {
            userDismissListener = {
                eventBus.post(GoPayPlaceFingerDialogDismissed(source, "Cancelled"))
                finish()
            }
            show()
        }
    }

    /**
     * Mode 5 prompt, used when the authentication utils report a security error. Unlike the mode 4
     * path, it starts the scan itself right after the card is shown.
     */
    override fun showUpdateFingerPrintIdWithPin(pin: String) {
        PinActivationDialog.DialogCardBuilder.create(this@EnableFingerprintActivity, getString(R.string.go_pay_pin_update_fingerprint_title, "Fingerprint ID"), "Place your finger on the sensor to verify your fingerprint.").apply {
            userDismissListener = {
                eventBus.post(GoPayPlaceFingerDialogDismissed(source, "Cancelled"))
                finish()
            }
            show()
        }
        onMessage(pin)
    }

    /**
     * Registers the receiver before the scan starts, so turning off the display while waiting for
     * a finger finishes the screen.
     */
    override fun onMessage(pin: String) {
        registerReceiver(screenOffReceiver, IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
        })
        isScreenOffReceiverRegistered = true
        goPayPinSmartAuthenticatorWrapper.startFingerprintAuth(pin, this)
    }

    /**
     * Reached from onPause during a scan, so leaving the screen abandons the scan instead of
     * leaving the sensor listening.
     */
    override fun onAuthenticationInterrupted() {
        finish()
    }

    /**
     * Clears saved user keys, the profile hash and the stored PIN, then sends the user to security
     * settings to enroll a finger. Every way out of the card finishes the screen.
     */
    override fun onFingerPrintNotEnrolled() {
        preferences.saveUserKeys(null, null)
        preferences.preferences.edit().putString("user_profile_info_hash", null).apply()
        preferences.preferences.edit().putString("user_pin", null).apply()
        SingleActionDialogCard(this, getString(R.string.go_pay_pin_setup_touch_id, "Fingerprint ID"), getString(R.string.go_pay_pin_setup_touch_id_message, "Fingerprint ID"),
                R.drawable.ic_go_pay_setup_touchid, "OPEN PHONE SETTINGS", {
            openSecuritySettings(this)
            finish()
        }).apply {
            userDismissListener = { finish() }
            show()
        }
    }


    /**
     * Rate-limit card; both the button and dismissal finish. It is reached through onError and
     * when onFingerprintError stops retrying.
     */
    override fun somethingWentWrong() {
        showSingleActionDialog(this, "Way too often!", "You've tried for too many times. Please try again after some time.", R.drawable.server_error_rate_limit_reached, "GOT IT", { finish() }, { finish() })
    }

    /**
     * Also serves onHardwareUnavailable; it shows a generic title with an empty message.
     */
    override fun onRootedDeviceDetected() {
        showSingleActionDialog(this, "Oops, something's wrong", "", R.drawable.server_error_illustration, "GOT IT", { finish() }, { finish() })
    }

    /**
     * Counts cancellable failures and falls back to the rate-limit card once the limit is hit;
     * each call vibrates for 200 ms either way.
     */
    override fun onFingerprintError(shouldCancel: Boolean) {
        // Moves to the scanning state, unless an update with pin (state 5) is under way, so that
        // onPause and onFingerprintSuccess treat the flow as an enable attempt.
        if (presenter.mode != 5) {
            presenter.mode = 4
        }
        // Example: with shouldCancel true and retryCount 2, the count becomes 3 and scanning goes
        // on. The next such call finds 3, fails the check and shows the card. A failure with
        // shouldCancel false shows it at once.
        if (shouldCancel && presenter.retryCount < 3) {
            presenter.retryCount++
        } else {
            presenter.fingerprintView.somethingWentWrong()
        }
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // VibrationEffect exists only from API 26, so older devices use the plain duration
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(200L)
        }
    }

    /**
     * onCreate uses this to choose between the PIN and scan paths (modes 1, 2, 4, 5) and the
     * not-enrolled path (mode 3).
     */
    override fun isFingerprintAvailable(): Boolean {
        return goPayUserAuthenticationUtils.isFingerprintLoginEnabled(applicationContext)
    }

    /**
     * Clears securityError so a later launch is not routed to mode 5 again. The "Enabled" status
     * event is posted only for mode 4, so a mode 5 update skips it.
     */
    override fun onFingerprintSuccess() {
        presenter.goPayUserAuthenticationUtils.securityError = false
        if (presenter.mode == 4) {
            presenter.apply {
                eventBus.post(GoPayFingerprintIDStatusChanged(source, "Enabled"))
            }
        }
        presenter.apply {
            eventBus.post(GoPayPlaceFingerDialogDismissed(source, "Finger Pressed"))
            eventBus.post(GoPayFingerPrintVerified("Successful", "Onboarding", retryCount))
        }
        // presenter.enabled comes from hasCachedUser in onCreate: true picks the "updated" text,
        // false picks the "enabled" text.
        val customToastTextView = if (presenter.enabled) getString(R.string.go_pay_pin_touch_id_updated, "Fingerprint ID") else getString(R.string.go_pay_touch_id_enabled, "Fingerprint ID")
        showToastWithImageOnLeft(customToastTextView)
        val userId = userService.localeStore.sessionCache.customerId
        eventBus.post(GoPayPinPeopleProperties(userId, true, true, true, false))
        // Only this path reports RESULT_OK. Other exits either set RESULT_CANCELED or leave the
        // activity's default result.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Nullable so onDestroy can drop it after unregistering it.
     */
    private var screenOffReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }

    private fun showToastWithImageOnLeft(toastMessage: String) {
        val inflater = LayoutInflater.from(this)
        // The null parent is used because a toast view has no container to attach to; the view
        // then shows at the top of the screen with the success icon.
        val layout = inflater.inflate(R.layout.layout_custom_toast, null)

        val image = layout.findViewById<ImageView>(com.obrivia.app.R.id.img_toast_illustration)
        image.setImageDrawable(DrawableUtils.getDrawable(applicationContext, R.drawable.ic_go_pay_reg_success))

        val text = layout.findViewById<TextView>(com.obrivia.app.R.id.txt_toast_illustration)
        text.text = toastMessage

        val toast = Toast(applicationContext)
        toast.setGravity(Gravity.TOP, 0, 0)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }

    /**
     * Stops any running scan, and unregisters the receiver only when onMessage registered it.
     */
    override fun onDestroy() {
        super.onDestroy()
        goPayPinSmartAuthenticatorWrapper.stopAuthentication()
        screenOffReceiver?.let {
            if (isScreenOffReceiverRegistered){
                unregisterReceiver(it)
                isScreenOffReceiverRegistered = false
                screenOffReceiver = null
            }
        }
    }

    /**
     * Modes 4 and 5 mean a scan may be running, so pausing finishes the screen. Other modes are
     * left alone, so opening PIN setup or system settings does not end the flow here.
     */
    override fun onPause() {
        if (presenter.mode == 4 || presenter.mode == 5) {
            presenter.fingerprintView.onAuthenticationInterrupted()
        }

        super.onPause()
    }

    override fun finish() {
        super.finish()
        // Any finish call, including those from dialogs and callbacks, closes the screen without a
        // transition.
        overridePendingTransition(0, 0) // to avoid animation
    }

    // Also the interface methods of the same name, which must be public here.
    public override fun onStart() {
        super.onStart()
    }

    public override fun onStop() {
        super.onStop()
    }

    /**
     * Injection must come first, because the manager and presenter below both take injected
     * fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as DepsProvider).goPayInjector2().inject(this)
        setContentView(R.layout.layout_activity_fingerprint)
        goPayPinSmartAuthenticatorWrapper = FingerprintPinManager(applicationContext, preferences, goPayUserAuthenticationUtils, this)
        source = intent?.getStringExtra("source") ?: ""
        presenter = FingerprintPresenter(this, goPaySdk, intent?.getStringExtra("pin"), preferences, source, eventBus, goPayUserAuthenticationUtils).apply {
            // This value only selects the success toast text.
            enabled = (preferences).hasCachedUser()
            run {
                if (fingerprintView.isFingerprintAvailable()) {
                    // A non-blank label goes straight to scanning: mode 5 with the update prompt
                    // if securityError is set, otherwise mode 4. A null or blank label falls
                    // through to the PIN status check.
                    label?.let {
                        if (it.trim().isNotEmpty()) {
                            if (goPayUserAuthenticationUtils.securityError) {
                                mode = 5
                                fingerprintView.showUpdateFingerPrintIdWithPin(it)
                                return@run
                            } else {
                                mode = 4
                                fingerprintView.showAuthenticateFingerprintDialog()
                                fingerprintView.onMessage(it)
                                return@run
                            }
                        }
                    }
                    // An existing PIN leads to mode 1 (PIN change); otherwise mode 2 asks for
                    // setup.
                    if (goPaySdk.getPinStatus().pinStatus) {
                        mode = 1
                        fingerprintView.onDismiss()
                    } else {
                        mode = 2
                        fingerprintView.showSetPinDialog()
                    }
                    return@run
                } else {
                    // No usable fingerprint: stored keys and PIN are cleared here, and
                    // onFingerPrintNotEnrolled clears them again before showing its card.
                    mode = 3
                    preferences.saveUserKeys(null, null)
                    preferences.preferences.edit().putString("user_profile_info_hash", null).apply()
                    preferences.preferences.edit().putString("user_pin", null).apply()
                    fingerprintView.onFingerPrintNotEnrolled()
                }
            }
        }
        // Posted on every launch, whichever mode was chosen.
        eventBus.post(GoPayEnableFingerPrintIDClicked(source))
    }

    override fun onUserAuthDisabled() {
        finish()
    }

    /**
     * Only RESULT_OK with request code 1024 and a "pin_entered_by_user" extra starts a mode 4 scan
     * with that PIN. Other OK results are ignored, and any other result cancels and finishes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1024 -> {
                    val pin = data?.getStringExtra("pin_entered_by_user")
                    pin?.let {
                        presenter.mode = 4
                        presenter.fingerprintView.showAuthenticateFingerprintDialog()
                        presenter.fingerprintView.onMessage(it)
                    }
                }
            }
        } else {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    // PaymentFlowView, ErrorsCallback and SmartAuthenticatorCallback calls, joined onto this screen's steps.
    override fun onNoFingerprintEnrolled() = onFingerPrintNotEnrolled()
    override fun onHardwareUnavailable() = onRootedDeviceDetected()
    /**
     * isLastAuthFailed becomes shouldCancel, which feeds the retry count.
     */
    override fun onStateChanged(isLastAuthFailed: Boolean) = onFingerprintError(isLastAuthFailed)
    /**
     * onReset and onComplete are both handled as a successful scan.
     */
    override fun onReset() = onFingerprintSuccess()
    override fun onBack() = finish()
    override fun onComplete() = onFingerprintSuccess()
    override fun onError(str: String) = somethingWentWrong()

    companion object

    /**
     * Launches the system security settings and finishes this screen.
     */
    private fun openSecuritySettings(context: Context) {
        val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
        context.startActivity(intent)
        finish()
    }
}
