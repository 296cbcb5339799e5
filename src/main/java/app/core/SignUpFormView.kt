/*
 * Shows a sign-up form with name, phone and email inputs and a country picker, and serves as the
 * SignUpView that a SignUpComponent drives. Typing in a field asks the component to refresh the
 * submit state, and typing in name or phone also clears that field's error; email is checked when
 * it loses focus. The show and hide methods swap each field's underline drawable and toggle its
 * disclaimer text. submitSignUp reads the fields, resolves a country code id and subscribes to the
 * component's sign-up call, whose subscriptions are cleared on detach.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.support.annotation.StringRes
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.obvaria.app.authui.countrypicker.CountryPickerComponent
import app.core.LauncherProvider
import com.obvaria.location.country.Country
import com.obvaria.app.api.signup.SignUpResponse
import com.obrivia.app.R
import kotlinx.android.synthetic.main.layout_sign_up_form.view.*

/**
 * Consists sign up form.
 */
public class SignUpFormView @JvmOverloads constructor(context: Context,
                            attrs: AttributeSet? = null,
                            defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr),
    SignUpView, View.OnFocusChangeListener {

    // Set by setSignUpComponent, which must run before any text change, email focus loss, submit
    // or detach, since each of these reads this field.
    private lateinit var signUpComponent: SignUpComponent

    // Inflates the form into this layout, so the synthetic view references resolve against its
    // children.
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_sign_up_form, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Each watcher's when-subject is its own field, so only that field's branch runs; the
        // other branches are not reached.
        input_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                when (input_name) {
                    input_name -> {
                        val name = s.toString()
                        signUpComponent.view.hideNameError()
                        signUpComponent.updateSubmitState()
                    }
                    // The country label and typed text are read here but not passed on; only the
                    // error is cleared and the submit state refreshed.
                    input_phone -> {
                        val countryCode = country_pick_component.findViewById<TextView>(R.id.text_country).text
                                .toString()
                        val phone = s.toString()
                        signUpComponent.view.hidePhoneError()
                        signUpComponent.updateSubmitState()
                    }
                    // Email edits do not clear the email error; that is left to onFocusChange.
                    input_email -> {
                        val email = s.toString()
                        signUpComponent.updateSubmitState()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        input_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                when (input_phone) {
                    input_name -> {
                        val name = s.toString()
                        signUpComponent.view.hideNameError()
                        signUpComponent.updateSubmitState()
                    }
                    input_phone -> {
                        val countryCode = country_pick_component.findViewById<TextView>(R.id.text_country).text
                                .toString()
                        val phone = s.toString()
                        signUpComponent.view.hidePhoneError()
                        signUpComponent.updateSubmitState()
                    }
                    input_email -> {
                        val email = s.toString()
                        signUpComponent.updateSubmitState()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        input_email.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                when (input_email) {
                    input_name -> {
                        val name = s.toString()
                        signUpComponent.view.hideNameError()
                        signUpComponent.updateSubmitState()
                    }
                    input_phone -> {
                        val countryCode = country_pick_component.findViewById<TextView>(R.id.text_country).text
                                .toString()
                        val phone = s.toString()
                        signUpComponent.view.hidePhoneError()
                        signUpComponent.updateSubmitState()
                    }
                    input_email -> {
                        val email = s.toString()
                        signUpComponent.updateSubmitState()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Email is checked only when it loses focus, through onFocusChange below.
        input_email.onFocusChangeListener = this
        country_pick_component.initialize(context)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing here disposes the pending sign-up request started in submitSignUp, so its
        // handlers do not run after the view leaves the window.
        signUpComponent.subscriptions.clear()
    }

    override fun setSignUpComponent(signUpComponent: SignUpComponent) {
        this.signUpComponent = signUpComponent
    }

    // Throws ClassCastException if the view was inflated with a context that is not an Activity.
    override fun getActivity(): Activity {
        return context as Activity
    }

    // Shows the message under the name field and switches its underline to the red drawable;
    // hideNameError reverses both.
    override fun showNameError(errorMessage: String) {
        text_name_disclaimer?.visibility = VISIBLE
        input_name?.background = resources.getDrawable(R.drawable.ad_layout_edittext_underline_red)
        text_name_disclaimer?.text = errorMessage
    }

    // Falls back to the default phone message and delegates to the String overload.
    override fun showPhoneError() {
        val errorMessage = context.getString(R.string.error_sign_up_phone)
        showPhoneError(errorMessage)
    }

    // Resolves the resource id to text; the no-argument showEmailError uses a fixed default
    // message instead.
    override fun showEmailError(@StringRes stringId: Int) {
        val errorMessage = context.getString(stringId)
        text_email_disclaimer?.visibility = VISIBLE
        input_email?.background = resources.getDrawable(R.drawable.ad_layout_edittext_underline_red)
        text_email_disclaimer?.text = errorMessage
    }

    override fun showPhoneError(errorMessage: String) {
        text_phone_disclaimer?.visibility = VISIBLE
        input_phone?.background = resources.getDrawable(R.drawable.ad_layout_edittext_underline_red)
        text_phone_disclaimer?.text = errorMessage
    }

    override fun hideNameError() {
        text_name_disclaimer?.visibility = GONE
        input_name?.background = resources.getDrawable(R.drawable.ad_layout_edittext_underline)
    }

    override fun hidePhoneError() {
        text_phone_disclaimer?.visibility = GONE
        input_phone?.background = resources.getDrawable(R.drawable.ad_layout_edittext_underline)
    }

    override fun hideEmailError() {
        text_email_disclaimer?.visibility = GONE
        input_email?.background = resources.getDrawable(R.drawable.ad_layout_edittext_underline)
    }

    override fun showEmailError() {
        text_email_disclaimer?.let {
            it.visibility = VISIBLE
            it.text = context.getString(R.string.error_sign_up_email)
        }
        input_email?.background = resources.getDrawable(R.drawable.ad_layout_edittext_underline_red)
    }

    override fun getName(): String {
        return input_name.text.toString()
    }

    override fun getEmail(): String {
        return input_email.text.toString()
    }

    // Takes the code from the picker's label TextView, so it is whatever text the picker currently
    // shows.
    override fun getCountryCode(): String {
        return country_pick_component.findViewById<TextView>(R.id.text_country).text.toString()
    }

    override fun getPhone(): String {
        return input_phone.text.toString()
    }

    // setText here fires the name watcher, which calls into signUpComponent, so the component must
    // be set first; the same holds for the email and phone setters.
    override fun setInputName(name: String?) {
        input_name.setText(name)
    }

    override fun setInputEmail(email: String?) {
        input_email.setText(email)
    }

    // Selection goes through the picker, which updates the label that getCountryCode and
    // submitSignUp read.
    override fun setInputCountryCode(countryCode: String) {
        country_pick_component.setCountrySelected(countryCode)
    }

    override fun setInputPhone(phone: String?) {
        input_phone.setText(phone)
    }

    // The phone is sent as the country label and the typed number joined with no separator, so
    // "+1" and "555" become "+1555".
    override fun submitSignUp() {
        val countryCode = country_pick_component.findViewById<TextView>(R.id.text_country).text.toString()
        val name = input_name.text.toString()
        val phoneNumber = input_phone.text.toString()
        val email = input_email.text.toString()

        val appComponent = (context.applicationContext as DepsProvider).appComponent()
        val userLocation = appComponent.locationComponent().getCache().getUserLocation()
        val appType = com.obvaria.app.kilatrewrite.getAppType(context).appName
        // The country code id comes from the first source that gives one: the dial code match,
        // then the cached user location's country, then a fixed default for the two listed app
        // names; otherwise it stays null and is passed on as null.
        var countryCodeId = Country.Companion.fromDialCode(countryCode)?.code
        if (countryCodeId == null) {
            countryCodeId = userLocation.country?.code
            if (countryCodeId == null) {
                when (appType) {
                    "GojekSingapore", "Gojek" -> countryCodeId = Country.ID.code
                    else -> countryCodeId = null
                }
            }
        }

        // Loading is switched on before subscribing; the success and error handlers built by the
        // component receive the same values that were submitted.
        signUpComponent.callback.setLoading(true)
        // The subscription is added to the component's set, so detaching the view clears it.
        signUpComponent.subscriptions.add(signUpComponent.coreAuth.signUp(name, countryCode + phoneNumber, email,
                countryCodeId).subscribe(signUpComponent.SignUpSuccessHandler<SignUpResponse>(name, phoneNumber, countryCode, email,
                countryCodeId), signUpComponent.SignUpErrorHandler<Throwable>()))
    }

    // Runs only for the email field, on focus loss; gaining focus leaves any shown error in place.
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            signUpComponent.apply {
                if (isEmailValid()) {
                    this.view.hideEmailError()
                } else {
                    this.view.showEmailError()
                }
            }
        }
    }
}
