/*
 * A profile edit screen that checks name, email and phone as the user types. Each field gets a
 * clear icon, and tapping the right end of a field empties it. Text changes flow through
 * observeValidity, which also sets each field's error, then into combineLatest, which turns
 * saveButton on or off. While started, the activity sits in the session's pendingRequests and
 * forwards navigate calls to the transformer.
 */
package com.obvaria.app.authui.profile.editv2

import rx.Observable

import afu.org.checkerframework.checker.regex.RegexUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import app.core.ArrayFunctions.ArrayToListMapper
import app.core.AuthActionDispatcher
import app.core.AuthApp
import app.core.AuthData
import app.core.CoreAuthService
import app.core.AuthSession
import app.core.EventQueue2
import app.core.Inject
import app.core.ListUtils
import app.core.StateListener
import app.core.StringUtils
import app.core.TextChangesOnSubscribe
import com.obvaria.app.authui.NavigationTransformer
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obrivia.app.R

class EditProfileV2 : AppCompatActivity(), StateListener {

    private lateinit var userName: EditText
    private lateinit var countryPicker: TextView
    private lateinit var userPhone: EditText
    private lateinit var userEmail: EditText
    private lateinit var saveButton: AsphaltButton

    @Inject
    internal lateinit var actionCreator: AuthActionDispatcher
    @Inject
    internal lateinit var coreAuth: CoreAuthService
    @Inject
    internal lateinit var eventQueue: EventQueue2
    @Inject
    internal lateinit var store: AuthSession
    @Inject
    internal lateinit var authData: AuthData

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131494142)
        // Injection must finish before onStart reads store and before a click reaches
        // actionCreator. Both are lateinit fields and throw if read before they are set.
        AuthApp.getAuthUiComponent().inject(this)

        userName = findViewById(R.id.et_name)
        userEmail = findViewById(R.id.et_email)
        userPhone = findViewById(R.id.et_phone)
        countryPicker = findViewById(R.id.country_picker)
        saveButton = findViewById(R.id.save_button)

        val editTexts = arrayOf<EditText>(userName, userEmail, userPhone)

        for (editText in editTexts) {
            editText.addTextChangedListener(ClearIconTextWatcher(editText))
            // A finger lift at or past the start of the right compound padding empties the field,
            // and the watcher then removes the icon. The check runs even when no icon is shown.
            // Both paths return false, so the EditText still handles the touch itself.
            editText.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP ) {
                    when {
                        event.rawX >= editText.right - editText.compoundPaddingRight -> {
                            editText.setText("")
                            // clicked
                            return@setOnTouchListener false
                        }
                    }
                }
                false
            }
        }

        // The button starts disabled. combineLatest waits until each field has emitted, and
        // skip(1) drops each field's first emission.
        saveButton.isEnabled = false
        countryPicker.setOnClickListener(CountryPickerClickListener(this))

        val userNameObservable = observeValidity(userName, ({
            when {
                it.isEmpty() || StringUtils.isBlank(it) -> {
                    userName.error = "Name cannot be empty"
                    false
                }
                else -> {
                    userName.error = null
                    true
                }
            }
        }))

        val userEmailObservable = observeValidity(userEmail, ({
            when {
                it.isEmpty() || StringUtils.isBlank(it) -> {
                    userEmail.error = "Email cannot be empty"
                    false
                }
                !isValidEmail(it) -> {
                    userEmail.error = "Email is invalid"
                    false
                }
                else -> {
                    userEmail.error = null
                    true
                }
            }
        }))

        val userPhoneObservable = observeValidity(userPhone, ({
            when {
                StringUtils.isBlank(it) || it.isEmpty() -> {
                    userPhone.error = "Phone cannot be empty"
                    false
                }
                else -> {
                    userPhone.error = null
                    true
                }
            }
        }))

        val inputObservables = listOf(userNameObservable, userEmailObservable, userPhoneObservable)
        // The mapper yields false if any value is false. For [true, false, true], find returns
        // that false element. For [true, true, true], find returns null, so ?: gives true.
        val canSubmitIdObs = Observable.combineLatest(
            inputObservables,
            ArrayToListMapper<Boolean> { values -> values.map { it as Boolean }.find{!it} ?: true})

        canSubmitIdObs.subscribe({
            saveButton.isEnabled = it
        })

    }

    /**
     * The validator runs on each emitted text after the first and sets the field's error as a side
     * effect.
     */
    private fun observeValidity(editText: EditText, validator: (CharSequence) -> Boolean): Observable<Boolean> {

        return Observable
            .create(TextChangesOnSubscribe(editText as TextView))
            .skip(1)
            .map { validator(it as CharSequence) }
    }


    companion object {

        private fun isValidEmail(email: CharSequence): Boolean {
            return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }
    }


    /**
     * The activity is in pendingRequests only between onStart and onStop.
     */
    override fun onStart() {
        super.onStart()
        store.pendingRequests.add(this)
    }

    override fun onStop() {
        super.onStop()
        store.pendingRequests.remove(this)
    }

    /**
     * A null transformer makes this call do nothing.
     */
    override fun navigate(transformer: NavigationTransformer?) {
      transformer?.navigate(this,null)
    }

}
