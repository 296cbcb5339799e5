/*
 * Lets the user edit their name, email and phone number with its country code, and reports the
 * result of saving in dialogs. Text watchers, clear icons and focus changes update the error
 * labels, the clear icons and the save button while the user types. ProfileEditPresenter validates
 * the phone number and submits the profile. The EditProfileView overrides here show the outcomes:
 * they finish the screen, chain into the phone update flow, start the PIN flow of gopaySdk, or
 * re-enable saving so the user can try again. A PIN returned through onActivityResult is stored on
 * the presenter as authToken, and the profile is submitted again.
 */
package com.obvaria.app.authui.profile.edit

import afu.org.checkerframework.checker.regex.RegexUtil
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import app.core.Action6
import android.support.v7.app.AlertDialog
import app.core.AuthActionDispatcher
import app.core.AuthApp
import app.core.AuthData
import app.core.AuthSession
import app.core.ContactsStore
import app.core.CoreAuthService
import app.core.CountryPickerView
import app.core.CountrySelectionListener
import app.core.EditProfileSavedEvent
import app.core.EditProfileView
import app.core.EventQueue2
import app.core.ProfileEditPresenter
import app.core.StateListener
import app.core.UpdatePhoneNumberSelectedEvent
import com.obvaria.app.authui.AuthActivityBase
import com.obvaria.app.authui.NavigationTransformer
import com.obvaria.app.authui.profile.countrypicker.model.Country
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.gopay.sdk.network.GoPayError
import com.obrivia.app.R
import javax.inject.Inject

/**
 * Allows user to edit their profile information
 */
class EditProfileActivity : AuthActivityBase(), EditProfileView, StateListener
    , View.OnFocusChangeListener, View.OnClickListener {
    // These fields are filled by AuthApp.getAuthFacade().inject(this) in onCreate, so none of them
    // may be read before that call.
    @Inject
    lateinit var authData: AuthData
    @Inject
    lateinit var coreAuth: CoreAuthService
    // Supplies isPinSet to the events and actions built here, and starts the PIN flow in the GoPay
    // error paths.
    @Inject
    lateinit var gopaySdk: ContactsStore
    @Inject
    lateinit var eventQueue: EventQueue2
    // Holds pendingRequests, which this activity joins in onStart and leaves in onStop.
    @Inject
    lateinit var store: AuthSession
    @Inject
    lateinit var actionCreator: AuthActionDispatcher

    private lateinit var progressView: ProgressBar
    private lateinit var toolbar: Toolbar
    private lateinit var toolbarTitle: TextView
    private lateinit var nameEt: EditText
    private lateinit var emailEt: EditText
    private lateinit var phoneEt: EditText
    private lateinit var countryCodeView: TextView
    private lateinit var nameClearView: ImageView
    private lateinit var emailClearView: ImageView
    private lateinit var phoneClearView: ImageView
    private lateinit var saveButton: AsphaltButton
    private lateinit var presenter: ProfileEditPresenter

    // Mirrors saveButton.isEnabled. enableSaveButton, disableSaveButton and the three retryable
    // error handlers keep the two in step, and the save click reads this value back.
    private var saveEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before everything below, because the presenter and the listeners use
        // the injected fields.
        AuthApp.getAuthFacade()
                .inject(this)
        setContentView(R.layout.activity_edit_profile)
        toolbar = findViewById(R.id.toolbar_authui)
        toolbarTitle = findViewById(R.id.toolbar_title)
        nameEt = findViewById(R.id.input_user_name)
        emailEt = findViewById(R.id.input_user_email)
        phoneEt = findViewById(R.id.input_phone_number)
        countryCodeView = findViewById(R.id.text_country_code)
        nameClearView = findViewById(R.id.img_clear_name)
        emailClearView = findViewById(R.id.img_clear_email)
        phoneClearView = findViewById(R.id.img_clear_phone)
        progressView = findViewById(R.id.progressView)
        saveButton = findViewById(R.id.save_button)
        saveButton.visibility = View.VISIBLE
        saveButton.setOnClickListener(this)
        nameEt.onFocusChangeListener = this
        emailEt.onFocusChangeListener = this
        phoneEt.onFocusChangeListener = this
        // Built after every view is bound and injection is done, because it takes this activity,
        // coreAuth, authData and the result of RegexUtil.loadCountriesJson(this). The watchers
        // below call into it, so it must exist before they are attached.
        presenter = ProfileEditPresenter(
                this,
                coreAuth,
                authData,
                RegexUtil.loadCountriesJson(this))

        // The back arrow and the hidden default title are set only when the support action bar
        // exists, and the custom toolbarTitle text is set in that same branch.
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setHomeAsUpIndicator(com.obvaria.app.kilatrewrite.R.drawable.ic_home_new_back)
            toolbarTitle.text = getString(R.string.authui_edit_profile)
        }

        // A blank name shows the name error and hides its clear icon; any other value does the
        // reverse. The save button is then decided again.
        nameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?,
                                       i: Int,
                                       i1: Int,
                                       i2: Int) {
                val text = charSequence.toString()
                when {
                    text.isBlank() -> {
                        presenter.view.showNameError()
                        presenter.view.hideNameClear()
                    }
                    else -> {
                        presenter.view.hideNameError()
                        presenter.view.showNameClear()
                    }
                }
                // Save is enabled only when the name is non-empty, differs from the cached session
                // name, and the presenter reports both the email and the phone as valid. Example:
                // with cached name Rina, typing Rina disables save, while typing Rinaa with a
                // valid email and phone enables it. Each watcher decides the button on its own, so
                // the state reflects whichever field changed last.
                if (text.isNotEmpty() && text != presenter.coreAuth.sessionCache.name
                        && presenter.isEmailValid() && presenter.isPhoneValid())
                    presenter.view.enableSaveButton()
                else presenter.view.disableSaveButton()
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })
        // Uses the same blank handling as the name watcher, but for the email error label and
        // clear icon.
        emailEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?,
                                       i: Int,
                                       i1: Int,
                                       i2: Int) {
                val text = charSequence.toString()
                when {
                    text.isBlank() -> {
                        presenter.view.showEmailError()
                        presenter.view.hideEmailClear()
                    }
                    else -> {
                        presenter.view.hideEmailError()
                        presenter.view.showEmailClear()
                    }
                }
                // Here the email must pass presenter.isEmailValid and differ from the cached
                // email, the name must not be blank, and the phone must be valid.
                if (presenter.isEmailValid() && text != presenter.coreAuth.sessionCache.email
                        && presenter.view.getName().isBlank().not()
                        && presenter.isPhoneValid())
                    presenter.view.enableSaveButton()
                else presenter.view.disableSaveButton()
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })
        phoneEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // Passes the raw number and the dial code text currently shown to the presenter;
                // this watcher changes no views itself.
                presenter.onPhoneChanged(charSequence.toString(), countryCodeView.text.toString())
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })

        phoneClearView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Clearing the field through setPhone fires the phone watcher first. The calls
                // after it then settle the final state whatever the watcher decided: icon hidden,
                // error shown, save disabled.
                presenter.view.setPhone("")
                presenter.view.hidePhoneClear()
                presenter.view.showPhoneError()
                presenter.view.disableSaveButton()
            }
        })
        emailClearView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Follows the same order as the phone clear: setText triggers the email watcher,
                // then the explicit calls settle the state of the empty field.
                presenter.view.setEmail("")
                presenter.view.hideEmailClear()
                presenter.view.showEmailError()
                presenter.view.disableSaveButton()
            }
        })
        nameClearView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Follows the same order again, so the empty-name state wins over whatever the
                // name watcher set.
                presenter.view.setName("")
                presenter.view.hideNameClear()
                presenter.view.showNameError()
                presenter.view.disableSaveButton()
            }
        })
        // Each tap builds a new picker; see showCountryPicker.
        countryCodeView.setOnClickListener { showCountryPicker() }
    }

    override fun setName(name: String) {
        nameEt.setText(name)
    }

    override fun setEmail(s: String) {
        emailEt.setText(s)
    }

    override fun setPhone(s: String) {
        phoneEt.setText(s)
    }

    override fun setCountryCode(countryCode: String) {
        countryCodeView.text = countryCode
    }

    // The button and saveEnabled must change together, because onClick restores the button from
    // saveEnabled.
    override fun enableSaveButton() {
        saveEnabled = true
        saveButton.isEnabled = true
    }

    override fun disableSaveButton() {
        saveEnabled = false
        saveButton.isEnabled = false
    }

    override fun showNameClear() {
        nameClearView.visibility = View.VISIBLE
    }

    override fun hideNameClear() {
        nameClearView.visibility = View.GONE
    }

    override fun hidePhoneClear() {
        phoneClearView.visibility = View.GONE
    }

    override fun showPhoneClear() {
        phoneClearView.visibility = View.VISIBLE
    }

    override fun hideEmailClear() {
        emailClearView.visibility = View.GONE
    }

    override fun showEmailClear() {
        emailClearView.visibility = View.VISIBLE
    }

    // Shows a cancelable confirmation; pressing OK dismisses it and finishes the activity.
    override fun showProfileUpdatedDialog() {
        showDialog(getString(R.string.authui_profile_changed),
                getString(R.string.authui_success_profile_updated),
                com.obvaria.app.initgps.R.string.ok_button,
                true, object : DialogInterface.OnClickListener {
            override fun onClick(dialogInterface: DialogInterface,
                                 i: Int) {
                dialogInterface.dismiss()
                this@EditProfileActivity.finish()
            }
        })
    }

    // Shown when the phone number has changed; OK hands the current field values on to the phone
    // verification flow.
    override fun showUpdatePhoneDialog() {
        showDialog(getString(R.string.authui_phone_changed),
                getString(R.string.authui_update_phone),
                com.obvaria.app.initgps.R.string.ok,
                true, object : DialogInterface.OnClickListener {
            override fun onClick(dialogInterface: DialogInterface,
                                 i: Int) {
                dialogInterface.dismiss()
                // The action carries the field texts as they stand when OK is pressed, the
                // verification title, this class, the PIN flag and both presenter tokens.
                actionCreator.dispatch(
                        Action6.OpenWithArgs(
                                emailEt.text.toString(),
                                phoneEt.text.toString(),
                                nameEt.text.toString(),
                                countryCodeView.text.toString(),
                                resources.getString(R.string.authui_profile_verification_title),
                                EditProfileActivity::class.java,
                                gopaySdk.isPinSet,
                                presenter.authToken,
                                presenter.sessionToken))

                eventQueue.post(
                        UpdatePhoneNumberSelectedEvent("OTP", gopaySdk.isPinSet))
                // Cleared only after the dispatch has read it, so the token is not left on the
                // presenter once handed on. onActivityResult sets a fresh one from a returned PIN.
                presenter.authToken = null
            }
        })
    }

    // The dialog is non-cancelable, so the user must press the button, which starts the PIN flow
    // with the EditProfile tag and no message.
    override fun showGoPayError(error: GoPayError) {
        showDialog(error.messageTitle, error.message,
                com.obvaria.app.kilatrewrite.R.string.go_pay_pin_dialog_okay,
                false,
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialogInterface: DialogInterface,
                                         i: Int) {
                        dialogInterface.dismiss()
                        gopaySdk.startPinFlow(this@EditProfileActivity,
                                "EditProfile", null)
                    }
                })
    }

    // Unlike showGoPayError, no dialog is shown: the PIN flow starts at once and receives
    // errorMsg.
    override fun showErrorMessage(errorMsg: String) {
        gopaySdk.startPinFlow(this@EditProfileActivity, "EditProfile", errorMsg)
    }

    // The dialog is non-cancelable, so the only way out is the button, which closes the screen.
    override fun showGoPayErrorAndFinish(error: GoPayError) {
        showDialog(error.messageTitle, error.message,
                com.obvaria.app.initgps.R.string.ok,
                false,
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialogInterface: DialogInterface,
                                         i: Int) {
                        dialogInterface.dismiss()
                        finish()
                    }
                })
    }

    // Uses the same dialog text as showEmailUpdatedThenRetry, but OK finishes the activity instead
    // of moving on to the phone update.
    override fun showEmailUpdatedDialog() {
        showDialog(resources.getString(R.string.authui_email_changed),
                resources.getString(R.string.authui_success_email_updated),
                com.obvaria.app.initgps.R.string.ok_button,
                true,
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialogInterface: DialogInterface,
                                         i: Int) {
                        dialogInterface.dismiss()
                        finish()
                    }
                })
    }

    override fun showToast() {
        Toast.makeText(this,
                R.string.authui_expired_pin_can_change_the_profile,
                Toast.LENGTH_LONG).show()
    }

    // Used when an email change is to be followed by a phone change: OK chains straight into
    // showUpdatePhoneDialog.
    override fun showEmailUpdatedThenRetry() {
        showDialog(resources.getString(R.string.authui_email_changed),
                resources.getString(R.string.authui_success_email_updated),
                com.obvaria.app.initgps.R.string.ok_button,
                true,
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialogInterface: DialogInterface,
                                         i: Int) {
                        dialogInterface.dismiss()
                        showUpdatePhoneDialog()
                    }
                })
    }

    // The save button and saveEnabled are re-enabled before the dialog so the user can retry. The
    // dismiss listener only closes the dialog.
    override fun showProfileUpdateError(error: GoPayError) {
        saveEnabled = true
        saveButton.isEnabled = true
        showDialog(error.messageTitle, error.message,
                com.obvaria.app.initgps.R.string.ok_button,
                true,
                ProfileUpdateErrorDismissListener)
    }

    // Follows the same retry pattern as showProfileUpdateError, with fixed no-internet texts.
    override fun showNoInternetError() {
        saveEnabled = true
        saveButton.isEnabled = true
        showDialog(getString(R.string.authui_go_pay_error_no_internet_message_title),
                getString(R.string.authui_go_pay_error_message_no_internet),
                com.obvaria.app.initgps.R.string.ok_button, true,
                NoInternetDismissListener)
    }

    // Follows the same retry pattern, with fixed server-error texts.
    override fun showServerError() {
        saveEnabled = true
        saveButton.isEnabled = true
        showDialog(getString(R.string.authui_go_pay_error_server_message_title),
                getString(R.string.authui_go_pay_error_message_server_error),
                com.obvaria.app.initgps.R.string.ok_button, true,
                ServerErrorDismissListener)
    }

    // Shows a non-cancelable, untitled dialog; OK dispatches a Navigate action naming this class.
    override fun showSessionExpired() {
        showDialog(null, "Your session has expired, please login to continue.",
                com.obvaria.app.initgps.R.string.ok,
                false,
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialogInterface: DialogInterface, i: Int) {
                        dialogInterface.dismiss()
                        actionCreator.dispatch(Action6.Navigate(EditProfileActivity::class.java))
                    }
                })
    }

    // The error labels are looked up on each call rather than held in fields, and each show/hide
    // pair only switches visibility between VISIBLE and GONE.
    override fun showEmailError() {
        val errorText = findViewById<View>(R.id.text_error_email) as TextView
        errorText.visibility = View.VISIBLE
    }

    override fun hideEmailError() {
        val errorText = findViewById<View>(R.id.text_error_email) as TextView
        errorText.visibility = View.GONE
    }

    override fun showNameError() {
        val errorText = findViewById<View>(R.id.text_error_name) as TextView
        errorText.visibility = View.VISIBLE
    }

    override fun hideNameError() {
        val errorText = findViewById<View>(R.id.text_error_name) as TextView
        errorText.visibility = View.GONE
    }

    override fun showPhoneError() {
        val errorText = findViewById<View>(R.id.text_error_phone) as TextView
        errorText.visibility = View.VISIBLE
    }

    override fun hidePhoneError() {
        val errorText = findViewById<View>(R.id.text_error_phone) as TextView
        errorText.visibility = View.GONE
    }

    override fun getName(): String {
        return nameEt.text.toString()
    }

    override fun getEmail(): String {
        return emailEt.text.toString()
    }

    override fun getPhone(): String {
        return phoneEt.text.toString()
    }

    // Mind the argument order: this method takes email, name, phone, countryCode, while the event
    // is built with email, phone, name, countryCode. The event then adds the cached email, name
    // and phone from coreAuth.sessionCache, so old and new values travel together with the PIN
    // flag.
    override fun updateProfile(email: String, name: String, phone: String, countryCode: String) {
        val sessionCache = coreAuth.sessionCache
        eventQueue.post(
                EditProfileSavedEvent(email,
                        phone,
                        name,
                        countryCode,
                        sessionCache.email,
                        sessionCache.name,
                        sessionCache.phone,
                        gopaySdk.isPinSet))
    }

    // The home arrow dispatches Action6.Noop.INSTANCE. The item is still passed to the superclass,
    // and its result is returned.
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> actionCreator.dispatch(Action6.Noop.INSTANCE)
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    // Shared builder for every dialog here. b sets whether back or outside taps may cancel the
    // dialog, positiveButtonText is a string resource id, and a null title gives an untitled
    // dialog.
    private fun showDialog(title: String?, message: String?, positiveButtonText: Int,
                           b: Boolean, positiveButtonListener: DialogInterface.OnClickListener) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setCancelable(b)
        builder.setPositiveButton(getString(positiveButtonText), positiveButtonListener)
        builder.setTitle(title)
        builder.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK result with request code 1024 is acted on. The returned
        // pin_entered_by_user extra becomes presenter.authToken, and the profile is submitted
        // again with the current field texts. A null intent leaves authToken null.
        if (resultCode == Activity.RESULT_OK) when (requestCode) {
            1024 -> {
                presenter.authToken = data?.getStringExtra("pin_entered_by_user")
                presenter.submitProfile(emailEt.text.toString(),
                        nameEt.text.toString(),
                        phoneEt.text.toString(),
                        countryCodeView.text.toString())
            }
            else -> {
            }
        }
    }

    // Registration lasts from onStart to onStop, so this activity is in store.pendingRequests only
    // while it is started.
    override fun onStart() {
        super.onStart()
        store.pendingRequests.add(this)
    }

    override fun onStop() {
        super.onStop()
        store.pendingRequests.remove(this)
    }

    // The presenter's subscriptions are ended before the superclass tears the activity down.
    override fun onDestroy() {
        presenter.subscriptions.unsubscribe()
        super.onDestroy()
    }

    // Runs both when a field gains focus and when it loses it, because b is ignored. The field
    // passed in shows its clear icon only if it is non-empty, and the other two icons are hidden.
    // Example: if the email holds text, a focus change on it shows only the email icon.
    override fun onFocusChange(view: View?, b: Boolean) {
        if (view === nameEt) {
            if (nameEt.text.toString().isEmpty())
                presenter.view.hideNameClear()
            else presenter.view.showNameClear()
            presenter.view.hideEmailClear()
            presenter.view.hidePhoneClear()
        } else if (view === emailEt) {
            if (emailEt.text.toString().isEmpty())
                presenter.view.hideEmailClear()
            else
                presenter.view.showEmailClear()
            presenter.view.hideNameClear()
            presenter.view.hidePhoneClear()
        } else if (view === phoneEt) {
            if (phoneEt.text.toString().isEmpty())
                presenter.view.hidePhoneClear()
            else presenter.view.showPhoneClear()
            presenter.view.hideNameClear()
            presenter.view.hideEmailClear()
        }
    }

    // A null transformer does nothing; otherwise it navigates from this activity with a null
    // second argument.
    override fun navigate(navigationTransformer: NavigationTransformer?) {
        navigationTransformer?.navigate(this, null)
    }

    // Only the save button registers this listener. Its enabled state is reset from saveEnabled,
    // then the current texts, including the dial code shown, go to presenter.submitProfile.
    override fun onClick(view: View) {
        when (view.id) {
            R.id.save_button -> {
                saveButton.isEnabled = saveEnabled
                presenter.submitProfile(emailEt.text.toString(),
                        nameEt.text.toString(),
                        phoneEt.text.toString(),
                        countryCodeView.text.toString())
            }
        }
    }

    override fun showProgress() {
        progressView.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressView.visibility = View.GONE
    }

    // A new picker and DialogCard are created on every call.
    private fun showCountryPicker() {
        val countryPickerView = CountryPickerView(this, this)
        val countryPickerDialog = DialogCard(this, countryPickerView)

        countryPickerView.setCountryPickerListener(object : CountrySelectionListener {
            override fun onCountrySelected(countryPicker: Country) {
                val dialCode = countryPicker.dialCode
                // onPhoneChanged gets the newly chosen dial code before setCountryCode updates the
                // label, because the label still holds the old code at this point. The dialog is
                // dismissed last.
                presenter.onPhoneChanged(phoneEt.text.toString(), dialCode)
                presenter.view.setCountryCode(dialCode)
                countryPickerDialog.dismiss()
            }
        })
        countryPickerDialog.show()
    }
}
