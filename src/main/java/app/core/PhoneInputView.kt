/*
 * Collects a phone number and country code for sign-in. The attached SignInComponent validates the
 * field text when the view is attached and after every edit, since the view is its own text
 * watcher. attachComponent must run before attachment, or reading the lateinit component throws.
 * Submitting starts a verification request kept in the component's disposables, which are cleared
 * on detach.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.support.v7.app.AppCompatActivity
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.obvaria.app.api.signin.SignInNetworkError
import com.obvaria.app.authui.countrypicker.CountryPickerComponent
import com.obrivia.app.R

/**
 * View to handle entering user phone number
 */
class PhoneInputView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr), SignInView, TextWatcher {

    lateinit var component: SignInComponent

    init {
        LinearLayout.inflate(context, 2131493065, this)
    }

    override fun setInput(input: String?) {
        findViewById<EditText>(R.id.input_field).setText(input)
        // Moves the cursor to the end of the new text, so setting "5550100" puts it at index 7.
        findViewById<EditText>(R.id.input_field).setSelection(findViewById<EditText>(R.id.input_field).text.length)
    }

    override fun setInputCountryCode(countryCode: String) {
        findViewById<CountryPickerComponent>(R.id.country_pick_component).setCountrySelected(countryCode)
    }

    /**
     * Show error label with error from the error message based on error code of network error
     * @param errorMessage of type SignInNetworkError
     */
    override fun showPhoneError(errorMessage: SignInNetworkError) {
        // A null message leaves the label empty but still visible.
        findViewById<TextView>(R.id.text_phone_error).text = errorMessage.getErrorWithLocalization(context)?.message
        findViewById<TextView>(R.id.text_phone_error).visibility = View.VISIBLE
    }

    override fun getActivity(): Activity {
        // The context must be an Activity, or this cast throws ClassCastException.
        return context as Activity
    }

    /**
     * Attach signin component to phone input view
     * @param component of type SignInComponent
     */
    override fun attachComponent(component: SignInComponent) {
        this.component = component
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Checks text already in the field, such as text set through setInput before attachment.
        component.validatePassword(findViewById<EditText>(R.id.input_field).text.toString())
        findViewById<EditText>(R.id.input_field).addTextChangedListener(this)
        // The picker is initialized only when the context is an AppCompatActivity.
        if (context is AppCompatActivity) {
            findViewById<CountryPickerComponent>(R.id.country_pick_component).initialize(context as AppCompatActivity)
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        component.validatePassword(editable.toString())
    }

    /**
     * submit input entered
     */
    override fun submitOtpRequest() {
        // Hides any earlier error before a new attempt.
        findViewById<TextView>(R.id.text_phone_error).visibility = View.GONE
        val component = component
        // The country code is whatever text the picker's country label currently shows.
        val countryCode = findViewById<CountryPickerComponent>(R.id.country_pick_component).findViewById<TextView>(R.id.text_country).text.toString()
        val phoneNumber = findViewById<EditText>(R.id.input_field).text.toString()
        // A blank or whitespace-only number sends nothing and leaves loading off.
        if (!phoneNumber.isNullOrBlank()) {
            component.callback.setLoading(true)
            component.eventQueue.post(
                    SignInSubmittedEvent(phoneNumber, countryCode, "OTP"))
            // The two parts are joined with no separator, so "+1" and "5550100" become
            // "+15550100", while both handlers also get them separately.
            component.disposables.add(component.coreAuth.triggerSignInVerification(countryCode + phoneNumber)
                    .subscribe(createSubscriber(
                    SignInVerificationHandler(component, countryCode, phoneNumber),
                    SignInNetworkErrorHandler(component, countryCode, phoneNumber))))
        }
    }

    override fun hideView() {
        visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the held subscriptions, including any verification request that
        // submitOtpRequest started.
        component.disposables.clear()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Required by TextWatcher. Not used.
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Required by TextWatcher. Not used.
    }
}
