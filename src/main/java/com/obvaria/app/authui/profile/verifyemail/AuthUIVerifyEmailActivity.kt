/*
 * Shows a screen where the user can change or confirm the account email, acting as the view for an
 * EmailVerificationPresenter. onCreate injects services, builds the presenter from the launching
 * intent's source and booking-number extras, and fills the field from the session cache.
 * Submitting either sends a changed email through the presenter or, if it is unchanged, checks
 * verification status directly, and the presenter answers through the show methods. A PIN returned
 * by another activity comes back through onActivityResult and is submitted together with the
 * email. On success the current field text goes back to the caller as "emailToVerify" and the
 * screen finishes.
 */
package com.obvaria.app.authui.profile.verifyemail

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.app.AppCompatDelegate
import android.support.v7.widget.Toolbar
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import app.core.LauncherProvider
import app.core.AuthApp
import app.core.CoreAuthService
import app.core.ContactsStore
import app.core.DrawableUtils
import app.core.EmailVerificationPresenter
import app.core.EmailVerificationView
import app.core.EventQueue2
import app.core.Inject
import app.core.Launcher
import app.core.VerifyFailureHandler
import app.core.VerifySuccessHandler
import app.core.createSubscriber
import com.obvaria.app.api.NetworkError
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.gopay.sdk.network.GoPayError
import com.obrivia.app.R

class AuthUIVerifyEmailActivity : AppCompatActivity(), EmailVerificationView {
    @Inject
    lateinit var coreAuth: CoreAuthService
    @Inject
    lateinit var eventQueue: EventQueue2
    @Inject
    lateinit var paySdk: ContactsStore
    /**
     * Set in onCreate by casting the application, so startup throws if the application is not a
     * LauncherProvider or its launcher is not a Launcher.
     */
    private lateinit var launcher: Launcher
    /**
     * Assigned in onCreate and read again in onDestroy and by every listener, so it must exist
     * before any of them run.
     */
    lateinit var presenter: EmailVerificationPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        super.onCreate(savedInstanceState)

        launcher = (application as LauncherProvider).getLauncher() as Launcher

        val authFacade = AuthApp.getAuthFacade()
        // Fills the three injected lateinit fields, and must come before the presenter is built,
        // because reading coreAuth or eventQueue earlier throws
        // UninitializedPropertyAccessException.
        authFacade.inject(this)

        setContentView(R.layout.auth_ui_activity_verify_email)

        // Both extras are null when the intent lacks them, and they reach the presenter unchanged.
        val extraSource = intent.getStringExtra(extraSourceKey)
        val bookingNumber = intent.getStringExtra(bookingNumberExtraKey)
        presenter = EmailVerificationPresenter(this, coreAuth, eventQueue, extraSource, bookingNumber)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(DrawableUtils.getDrawable(applicationContext, R.drawable.ic_back_white))
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
        }

        val profile = coreAuth.getSessionCache()
        val emailTextView = findViewById<EditText>(R.id.text_email_hint)
        // The field is filled before the text watcher is attached, so this text does not set the
        // button state; the button keeps its layout state until the first edit.
        emailTextView.setText(profile.getEmail())

        val buttonSubmitEmail = findViewById<AsphaltButton>(R.id.button_submit_email)

        buttonSubmitEmail.setOnClickListener {
            val updatedEmail = (findViewById<EditText>(R.id.text_email_hint)).text.toString()
            if (presenter.coreAuth.getSessionCache().getEmail() != updatedEmail) {
                presenter.updateEmail(updatedEmail)
            } else {
                // The email is unchanged, so only its verification state is checked
                presenter.view.showLoading()
                val disposable = presenter.coreAuth.checkEmailVerification().subscribe(createSubscriber(VerifySuccessHandler(presenter), VerifyFailureHandler(presenter)))
                // Adding the subscription to the presenter's disposables lets onDestroy cancel it
                // with the presenter's own work.
                presenter.disposables.add(disposable)
            }
        }

        emailTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val emailInput = s.toString()
                // Only an empty field disables submitting; any other text, including spaces alone,
                // enables the button.
                if (emailInput.isEmpty()) {
                    presenter.view.setSubmitEnabled(false)
                } else {
                    presenter.view.setSubmitEnabled(true)
                }
            }
        })
    }

    override fun onDestroy() {
        // Unsubscribing before super.onDestroy stops late callbacks from touching the views of a
        // destroyed activity.
        presenter.disposables.unsubscribe()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar back arrow closes the screen, and the call still falls through to super so
        // the return value stays the default one.
        if (item?.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result other than RESULT_OK, such as a cancelled flow, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1024 -> {
                    // Only request code 1024 is handled. The PIN may be null when the extra is
                    // missing, and it is passed on as it is, with the email taken from the field
                    // at that moment.
                    val pin = data?.getStringExtra("pin_entered_by_user")
                    val emailTextView = (findViewById<EditText>(R.id.text_email_hint))
                    presenter.submitEmail(email = emailTextView.text.toString(), pin = pin)
                }
            }
        }
    }

    override fun showEmailUpdated() {
        val title = resources.getString(R.string.authui_verify_email)
        val message = resources.getString(R.string.authui_success_email_updated)
        // The result is set only when the user taps the button, because the dialog cannot be
        // cancelled.
        showDialog(title, message, R.string.ok_button, DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()

            val intent = Intent().apply {
                this.putExtra("emailToVerify", (findViewById<EditText>(R.id.text_email_hint)).text.toString())
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        })
    }

    /**
     * Works the same as showEmailUpdated, with only the success message changed, so a caller gets
     * the same result either way.
     */
    override fun showEmailVerified() {
        val title = resources.getString(R.string.authui_verify_email)
        val message = resources.getString(R.string.authui_success_verify_email_updated)
        showDialog(title, message, R.string.ok_button, DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()

            val intent = Intent().apply {
                this.putExtra("emailToVerify", (findViewById<EditText>(R.id.text_email_hint)).text.toString())
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        })
    }

    /**
     * The reverse of showLoading: the field is editable again and the button replaces the spinner.
     */
    override fun showInputState() {
        findViewById<EditText>(R.id.text_email_hint).isEnabled = true
        findViewById<ProgressBar>(R.id.progress_signin).visibility = View.GONE
        findViewById<AsphaltButton>(R.id.button_submit_email).visibility = View.VISIBLE
    }

    /**
     * Hiding the button while loading keeps a second submit from starting during a pending
     * request.
     */
    override fun showLoading() {
        findViewById<EditText>(R.id.text_email_hint).isEnabled = false
        findViewById<ProgressBar>(R.id.progress_signin).visibility = View.VISIBLE
        findViewById<AsphaltButton>(R.id.button_submit_email).visibility = View.GONE
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        findViewById<AsphaltButton>(R.id.button_submit_email).isEnabled = enabled
    }

    override fun showNetworkError(networkError: NetworkError) {
        // The !! throws if the error gives no localized form, so this path relies on one always
        // being returned.
        val failure = networkError.getErrorWithLocalization(this@AuthUIVerifyEmailActivity)!!
        showDialog(failure.messageTitle, failure.message, R.string.ok_button, DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        })
    }

    override fun showSessionExpired() {
        // Uses no title and a fixed English message instead of string resources.
        showDialog("",
                "Your session has expired, please login to continue.",
                R.string.ok,
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    // When the source extra is absent, an empty string is sent to the snackbar
                    // instead.
                    launcher.showSnackbar(intent.getStringExtra(extraSourceKey) ?: "")
                })
    }

    override fun showGoPayError(error: GoPayError) {
        showDialog(error.messageTitle, error.message ?: "", R.string.ok_button, DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        })
    }

    override fun showGoPayErrorAndOpenSdk(error: GoPayError) {
        showDialog(error.messageTitle, error.message ?: "", R.string.go_pay_pin_dialog_okay, DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
            // The PIN flow starts only after the user confirms, and with no error message, unlike
            // openPaySdk.
            paySdk.startPinFlow(this, "EditProfile", null)
        })
    }

    override fun showGoPayErrorAndFinish(error: GoPayError) {
        showDialog(error.messageTitle, error.message ?: "", R.string.ok, DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
            finish()
        })
    }

    override fun getEmailInput(): String {
        val emailTextView = (findViewById<EditText>(R.id.text_email_hint))
        return emailTextView.text.toString()
    }

    override fun openPaySdk(errorMsg: String) {
        // Starts the same "EditProfile" PIN flow as showGoPayErrorAndOpenSdk, but at once and with
        // the given error message.
        paySdk.startPinFlow(this, "EditProfile", errorMsg)
    }

    /**
     * The dialogs cannot be cancelled, so the positive button is the only way out, and each
     * listener passed in must dismiss the dialog itself.
     */
    private fun showDialog(title: String, message: String, positiveButtonLabel: Int, onPositiveButtonClickListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(this@AuthUIVerifyEmailActivity.getString(positiveButtonLabel), onPositiveButtonClickListener)
            .setTitle(title)
            .show()
    }

    companion object {
        /**
         * Shared by onCreate and showSessionExpired, so the key a caller sets the source under
         * must match this one.
         */
        private var extraSourceKey = "EXTRA_SOURCE"
        private var bookingNumberExtraKey = "EXTRA_BOOKING_NUMBER"
    }
}
