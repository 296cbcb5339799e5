/*
 * Runs a payment authorization screen that asks for a fingerprint and falls back to a PIN screen.
 * onCreate builds a GoPayFlowState presenter from the intent extras, sets its mode and calls one
 * view callback through it: PIN fallback, a PIN-updated sheet, a set-PIN dialog, or the
 * fingerprint prompt with sensor listening. The fingerprint callbacks, the PIN screen's result and
 * the dialogs all end by finishing, either with RESULT_OK plus the "pin_entered_by_user" extra or
 * with RESULT_CANCELED. The presenter's mode is shared state: onPause, onError and the callbacks
 * read it to decide whether to close, retry or fall back.
 */
package com.obvaria.gopay.sdk.fingerprint.verify

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.widget.TextView
import com.obvaria.app.kilatrewrite.R
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.gopay.sdk.fingerprint.GoPayFingerPrintPINUpdatedSheetDismissed
import com.obvaria.gopay.sdk.fingerprint.GoPayFingerPrintVerified
import com.obvaria.gopay.sdk.fingerprint.GoPayPlaceFingerDialogDismissed
import app.core.DepsProvider
import com.obvaria.gopay.sdk.pin.set.GoPayPinActivity
import app.core.ContactsStore
import app.core.FingerprintAvailability
import app.core.FingerprintHelper
import app.core.FingerprintPinManager
import app.core.GoPayFlowState
import app.core.PaymentStateListener
import app.core.PreferenceStore
import app.core.SpannableTextUtils
import app.core.TransactionStatusPresenter
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class VerifyFingerprintActivity : AppCompatActivity(), PaymentStateListener, FingerprintPinManager.ErrorsCallback, FingerprintHelper.AuthCallback {
  @Inject
  lateinit var goPaySdk: ContactsStore

  @Inject
  lateinit var preferences: PreferenceStore

  @Inject
  lateinit var goPayUserAuthenticationUtils: FingerprintAvailability

  @Inject
  lateinit var eventBus: EventBus

  /**
   * Built in onCreate with this activity as its errors callback; startListening and
   * stopAuthentication are called on it later, so it must exist before any callback runs.
   */
  private lateinit var goPayPinSmartAuthenticatorWrapper: FingerprintPinManager

  /**
   * Empty when the intent has no "source" extra; it is put into the "Fingerprint - ..." label sent
   * to the PIN screens and into the dismissal events.
   */
  private var source: String = ""

  private lateinit var presenter: GoPayFlowState

  /**
   * Set once registration happens and never cleared, so the unregister paths also null the
   * receiver to keep a second unregister from running.
   */
  private var screenOffRegistered = false

  /**
   * Closes the screen when the display turns off while the fingerprint prompt is listening.
   */
  private var screenOffReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      finish()
    }
  }

  companion object {
    private const val PLACE_FINGER_BUTTON_REQUEST_CODE = 1024
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    var component = (applicationContext as DepsProvider)
        .goPayInjector2()
    component.inject(this)
    setContentView(R.layout.layout_activity_fingerprint)

    goPayPinSmartAuthenticatorWrapper = FingerprintPinManager(applicationContext, preferences, goPayUserAuthenticationUtils, this)

    val source = intent.getStringExtra("source")
    val error = intent.getStringExtra("error")
    this.source = source ?: ""
    presenter = GoPayFlowState(this, goPaySdk, this.source, eventBus, error, goPayUserAuthenticationUtils)
    val error1 = presenter.extra
    // A blank error extra counts as no error. With a real error, a previous PIN-based success
    // (fingerprintState 2, written by onSuccess) sends the user straight to the PIN screen with
    // the message; otherwise the PIN-updated sheet is shown.
    if (error1 != null && error1.trim().toString().length > 0) {
      if (presenter.goPayUserAuthenticationUtils.fingerprintState == 2) {
        presenter.mode = 1
        presenter.view.onFailure(error1)
        return
      }

      presenter.mode = 2
      presenter.view.onReset()
      return
    }

    // With a PIN already set, the prompt dialog is shown and listening starts; without one the
    // user is asked to set a PIN first.
    if (presenter.goPaySdk.pinStatus.pinStatus) {
      presenter.mode = 4
      presenter.view.onClosed()
      presenter.view.onLoaded()
    } else {
      presenter.mode = 3
      presenter.view.onSuccessState()
    }
  }


  override fun finish() {
    super.finish()
    // Passing 0 for both animations closes the screen without a transition.
    overridePendingTransition(0, 0)
  }

  override fun onLoading() {
    finish()
  }

  /**
   * Clears the stored keys, profile hash and PIN before opening the PIN screen with forceClose
   * true.
   */
  override fun onNoFingerprintEnrolled() {
    preferences.saveUserKeys(null, null)
    preferences.saveUserProfileInfoHash(null)
    preferences.setPin(null)
    start_for_activity(null, true)
  }

  override fun onSuccessState() {
    var build_string = getString(R.string.go_pay_pin_setup_pin_message, "Fingerprint ID")
    var singleActionDialogCard = SingleActionDialogCard(this@VerifyFingerprintActivity, "To use this feature, you need to setup %s through your phone settings.".format("Fingerprint ID"),
        build_string, R.drawable.ic_go_pay_setup_pin, "SET PIN", {
      // The set-PIN button opens PIN setup and closes this screen, so the payment is not continued
      // here.
      goPaySdk.openPinSetup(this, "Fingerprint - $source")
      finish()
    })
    singleActionDialogCard.userDismissListener = {
      finish()
    }
    singleActionDialogCard.show()
  }

  override fun onReset() {
    // Marked true here and set back to false only after a fingerprint success in onSuccess.
    goPayUserAuthenticationUtils.hardwareChecked = true

    val build_string = getString(R.string.go_pay_pin_updated_pin_message, "Fingerprint ID")

    val singleActionDialogCard = SingleActionDialogCard(this@VerifyFingerprintActivity, "You updated your PIN",
        build_string, R.drawable.ic_go_pay_pin_updated, "ENTER PIN TO CONTINUE", {
      // Opening the PIN screen goes through onFailure so the screen-off receiver and sensor
      // listening are stopped first.
      onFailure(null)
      eventBus.post(GoPayFingerPrintPINUpdatedSheetDismissed("Enter PIN clicked"))
    })
    // This "Cancelled" event is posted when the sheet is dismissed.
    singleActionDialogCard.userDismissListener = {
      eventBus.post(GoPayFingerPrintPINUpdatedSheetDismissed("Cancelled"))
      finish()
    }
    singleActionDialogCard.show()
  }

  override fun onClosed() {
    var inflate = LayoutInflater.from(this).inflate(R.layout.layout_authentication_dialog_with_pin_option, null)
    inflate.run {
      findViewById<TextView>(com.obrivia.app.R.id.commonDialogCardTitle).text = getString(R.string.go_pay_pin_activate_touch_id, "Fingerprint ID")
      findViewById<TextView>(com.obrivia.app.R.id.commonDialogCardDescription).text = "Place your finger on the sensor to authorize payment."
    }
    var textErrorMessage = inflate.findViewById<TextView>(com.obrivia.app.R.id.text_error_message)
    var fpp_disclaimer = "Can't use fingerprint?"
    var build_string = "$fpp_disclaimer TRY PIN"
    // The clickable span runs from the end of the disclaimer to the end of the text: 22 to 30,
    // which covers " TRY PIN".
    SpannableTextUtils.createSpannableClick(textErrorMessage, build_string, fpp_disclaimer.length, build_string.length, {
      eventBus.post(GoPayPlaceFingerDialogDismissed(source, "Enter PIN clicked"))
      onFailure(null)
    })
    var singleActionDialogCard = DialogCard(this, inflate)
    singleActionDialogCard.userDismissListener = {
      eventBus.post(GoPayPlaceFingerDialogDismissed(source, "Cancelled"))
      finish()
    }
    singleActionDialogCard.show()
  }

  override fun onFailure(message: String?) {
    // Mode 1 is set before the PIN screen starts, so the onPause that follows does not finish this
    // activity.
    presenter.mode = 1
    var screenOffReceiver = screenOffReceiver
    if (screenOffReceiver != null) {
      if (screenOffRegistered) {
        unregisterReceiver(screenOffReceiver)
        this.screenOffReceiver = null
      }
    }
    goPayPinSmartAuthenticatorWrapper.stopAuthentication()

    start_for_activity(message, false)
  }

  private fun start_for_activity(error : String?, forceClose : Boolean) {
    // The literal 1024 matches PLACE_FINGER_BUTTON_REQUEST_CODE, which onActivityResult checks
    // before accepting the PIN.
    startActivityForResult(GoPayPinActivity.GoPayPinIntent(this, "Fingerprint - $source", 2,
        error, forceClose), 1024)
  }

  override fun onLoaded() {
    // Mode 4 tells onPause to close the screen if the user leaves while the sensor is listening.
    presenter.mode = 4

    var intentFilter = IntentFilter().apply {
      addAction(Intent.ACTION_SCREEN_OFF)
    }
    registerReceiver(screenOffReceiver, intentFilter)
    screenOffRegistered = true

    goPayPinSmartAuthenticatorWrapper.startListening(this)
  }

  override fun onError(errorMessage: String?, fatal: Boolean, errorCode: Int) {
    // Once in PIN fallback, further errors only post the event and vibrate. Otherwise error code 7
    // or a status of 3 or more opens the PIN screen; any other error counts one more attempt, so
    // with status 2 one error raises it to 3 and the next falls back.
    if (presenter.mode != 1) {
      if (errorCode == 7 || presenter.status >= 3) {
        presenter.mode = 1
        presenter.view.onFailure(null)
      } else {
        presenter.mode = 4
        presenter.status = presenter.status + 1
      }
    }
    presenter.eventBus.post(GoPayFingerPrintVerified("Failed", "Payment Authentication", presenter.status))
    (getSystemService(VIBRATOR_SERVICE) as Vibrator).let {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // -1 is the platform default amplitude, giving the same 200 ms pulse as the older call.
        it.vibrate(VibrationEffect.createOneShot(200L, -1))
      } else {
        it.vibrate(200L)
      }
    }
  }

  override fun onUserAuthDisabled() {
    TransactionStatusPresenter.showSingleActionDialog(this, "Oops, something's wrong", "", R.drawable.server_error_illustration,
        "GOT IT", { finish() }, { finish() })
  }

  override fun onHardwareUnavailable() {
    finish()
  }

  override fun onSuccess(pin: String, resultCode: Int) {
    presenter.mode = 4
    // Only resultCode 1 posts the finger-pressed and verified events; the PIN path passes 2.
    if (resultCode == 1) {
      presenter.eventBus.post(GoPayPlaceFingerDialogDismissed(presenter.source, "Finger Pressed"))
      presenter.eventBus.post(GoPayFingerPrintVerified("Successful", "Payment Authentication", presenter.status))
      presenter.goPayUserAuthenticationUtils.hardwareChecked = false
    }

    // Storing the result code lets a later onCreate with an error go directly to the PIN screen
    // when the last success used a PIN.
    goPayUserAuthenticationUtils.fingerprintState = resultCode
    var intent = Intent()
    intent.putExtra("pin_entered_by_user", pin)
    setResult(Activity.RESULT_OK, intent)
    finish()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    when {
      // Any result other than OK cancels and closes; an OK result with another request code or
      // with no data does nothing.
      resultCode == Activity.RESULT_OK -> when {
        requestCode == PLACE_FINGER_BUTTON_REQUEST_CODE -> data?.let {
          onSuccess(it.getStringExtra("pin_entered_by_user"), 2)
        }
      }

      else -> {
        setResult(Activity.RESULT_CANCELED)
        finish()
      }
    }
  }

  override fun onDestroy() {
    var screenOffReceiver = screenOffReceiver
    // Same guarded unregister as onFailure, so a receiver already removed there is not removed
    // again.
    if (screenOffReceiver != null && screenOffRegistered) {
      unregisterReceiver(screenOffReceiver)
      this.screenOffReceiver = null
    }
    goPayPinSmartAuthenticatorWrapper.stopAuthentication()
    super.onDestroy()
  }

  override fun onPause() {
    // Only while the fingerprint prompt is listening does leaving the screen close it; the dialog
    // and PIN modes survive a pause.
    if (presenter.mode == 4) {
      presenter.view.onHardwareUnavailable()

    }
    super.onPause()
  }

}
