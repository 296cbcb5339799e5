/*
 * Collects a six-digit verification code typed into six one-character fields and sends the code,
 * resend requests and back presses to a GoPayTopUpView callback. onViewCreated reads the phone
 * details and an optional error from the arguments that newInstance builds. It then adds text
 * watchers that move focus right and switch the confirm button, and key listeners that step back
 * on backspace. showError colours the fields red and disables confirm until clearOtpFields resets
 * them. setResendTimerText and showResendOtp are called from outside, for example by
 * BcaGetOTPTimer on each tick and on finish.
 */
package com.obvaria.gopay.topup.otp

import app.core.addAfterTextChangedListener
import android.support.v4.content.ContextCompat

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.obvaria.app.fragment.GojekFragmentBase
import com.obvaria.gopay.bca.network.BcaPhoneNumber
import com.obrivia.app.R
import app.core.GoPayTopUpView
class BcaGetOTPFragment : GojekFragmentBase() {

    /**
     * Receives the keyboard, warning, phone number, refresh and error callbacks, and each call is
     * skipped while this is null. Inside onViewCreated the parameter named view hides it, so the
     * code there reaches it as this.view.
     */
    @JvmField
    var view: GoPayTopUpView? = null
    private lateinit var bcaPhoneNumber: BcaPhoneNumber
    private lateinit var otpEditTextsList: List<EditText>
    private val textWatchers = arrayListOf<TextWatcher>()
    private val tickIntervalMillis = 1000
    private val resendTimeoutSeconds = 60
    /**
     * 60 seconds times 1000 ms per tick gives 60000 ms.
     */
    private var resendTimeoutMillis = resendTimeoutSeconds * tickIntervalMillis
    /**
     * This class only cancels the timer, in onDestroy, and never starts it.
     */
    var timer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_bca_topup_otp, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bundle and the parcelable are both asserted non-null, so the fragment must be built
        // through newInstance or given the same arguments.
        bcaPhoneNumber = arguments!!.getParcelable<BcaPhoneNumber>("phone_details")!!
        // A tap on this overlay first clears every field if an error is showing, then asks the
        // callback to show the keyboard on the next field to fill.
        view!!.findViewById<View>(R.id.hacky_view).setOnClickListener {
            if (view!!.findViewById<TextView>(R.id.txt_otp_error_message).visibility == View.VISIBLE) {
                clearOtpFields()
            }
            this.view?.showKeyboard(getFirstEmptyOtpField())
        }

        otpEditTextsList = listOf(
            view!!.findViewById(R.id.otp_1),
            view!!.findViewById(R.id.otp_2),
            view!!.findViewById(R.id.otp_3),
            view!!.findViewById(R.id.otp_4),
            view!!.findViewById(R.id.otp_5),
            view!!.findViewById(R.id.otp_6)
        )
        // The list is cleared before refilling so that each watcher's index still matches its
        // field in otpEditTextsList, which onDestroy, showError and clearOtpFields rely on.
        textWatchers.clear()
        for (editText in otpEditTextsList) {
            textWatchers.add(editText.addAfterTextChangedListener {
                // Typing a character moves focus right, and only a filled sixth field enables
                // confirm. Emptying any field disables it. For example, typing 1 to 6 enables
                // confirm on the sixth digit, and deleting the third digit disables it again.
                if (it.isNotEmpty()) {
                    editText.focusSearch(View.FOCUS_RIGHT)?.requestFocus()
                    if (editText.id == (view!!.findViewById<EditText>(R.id.otp_6)).id) {
                        enableConfirmButton()
                    }
                } else {
                    disableConfirmButton()
                }
            })

            // Backspace on an empty field moves to the previous field and clears it
            editText.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                    if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN) {
                        val enteredValue = editText.text
                        if (enteredValue!!.isEmpty()) {
                            editText.focusSearch(View.FOCUS_LEFT)?.apply {
                                requestFocus()
                                (this as EditText).setText("")
                            }
                        }
                    }
                    // Returning false lets the EditText still handle the key itself.
                    return false
                }
            })
        }

        // Confirm starts disabled and is enabled only by the sixth field's watcher or never.
        view!!.findViewById<TextView>(R.id.confirm_button).isEnabled = false
        view!!.findViewById<TextView>(R.id.confirm_button).setOnClickListener {
            // Passes the joined code from all six fields to the callback.
            this.view?.showWarning(getOtpCode())
        }
        view!!.findViewById<TextView>(R.id.txt_resend_otp).setOnClickListener {
            // Asks the callback to show the phone number again, then resets the fields and any
            // error.
            this.view?.showPhoneNumber(bcaPhoneNumber)
            clearOtpFields()
        }

        val error = arguments?.getString("error")
        // An error passed to newInstance is shown at once, which also colours the fields and
        // disables confirm.
        if (error != null) {
            showError(error)
        }

        view!!.findViewById<EditText>(R.id.otp_1).requestFocus()

        // The styled span runs from the end of the fixed text to the end of the message. With a
        // masked number of "****1234", it covers the 10 characters " ****1234.".
        val hardCodedText = resources.getString(R.string.bca_verification_code_details)
        val dynamicText = " ${bcaPhoneNumber.maskedPhoneNumber}."
        val message = hardCodedText + dynamicText
        app.core.applyStyledSpan(
            view!!.findViewById(R.id.text_message),
            message,
            hardCodedText.length,
            message.length)

        view!!.findViewById<ImageView>(R.id.back_button).setOnClickListener {
            this.view?.refresh()
        }
    }

    override fun onDestroy() {
        // The key listeners and the index-paired text watchers are detached, then the timer is
        // cancelled.
        for (editText in otpEditTextsList) {
            editText.setOnKeyListener(null)
        }
        textWatchers.forEachIndexed { index, textWatcher ->
            otpEditTextsList[index].removeTextChangedListener(textWatcher)
        }
        super.onDestroy()
        timer?.cancel()
    }

    fun showError(errorMessage: String) {
        getView()!!.findViewById<TextView>(R.id.txt_otp_error_message).text = errorMessage
        getView()!!.findViewById<TextView>(R.id.txt_otp_error_message).visibility = View.VISIBLE

        // After onViewCreated, textWatchers has one entry per field, so this colours all six
        // fields.
        for (index in textWatchers.indices) {
            otpEditTextsList[index].setTextColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.otp_error_color
                )
            )
        }
        // This is the callback field; the layout is reached through getView().
        view?.onOtpError()

        getView()!!.findViewById<TextView>(R.id.confirm_button).isEnabled = false
    }

    companion object {
        @JvmStatic
        fun newInstance(bcaPhoneNumber: BcaPhoneNumber, errorMessage: String?): BcaGetOTPFragment {
            val bundle = Bundle().apply {
                putParcelable("phone_details", bcaPhoneNumber)
                putString("error", errorMessage)
            }

            return BcaGetOTPFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Empty fields add nothing, so the result can be shorter than six characters.
     */
    private fun getOtpCode(): String {
        val code = StringBuilder()
        for (editText in otpEditTextsList) {
            code.append(editText.text.toString())
        }
        return code.toString()
    }

    private fun clearOtpFields() {
        for ((index, textWatcher) in textWatchers.withIndex()) {
            otpEditTextsList[index].setTextColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.application_primary_font_color
                )
            )
            // Setting empty text fires that field's watcher, which disables confirm.
            otpEditTextsList[index].setText("")
        }
        getView()!!.findViewById<EditText>(R.id.otp_1).requestFocus()

        getView()!!.findViewById<TextView>(R.id.txt_otp_error_message).text = ""
        getView()!!.findViewById<TextView>(R.id.txt_otp_error_message).visibility = View.GONE
    }

    private fun enableConfirmButton() {
        val button = getView()!!.findViewById<TextView>(R.id.confirm_button)
        button.isEnabled = true
    }

    private fun disableConfirmButton() {
        val button = getView()!!.findViewById<TextView>(R.id.confirm_button)
        button.isEnabled = false
    }

    // The field after the last filled one, or the last field when it is already filled
    private fun getFirstEmptyOtpField(): EditText {
        // Scans from the sixth field down and ignores gaps. With fields 1 and 3 filled, the result
        // is otp_4, not otp_2.
        if ((getView()!!.findViewById<EditText>(R.id.otp_6)).text.length > 0) {
            return getView()!!.findViewById(R.id.otp_6)
        } else if ((getView()!!.findViewById<EditText>(R.id.otp_5)).text.length > 0) {
            return getView()!!.findViewById(R.id.otp_6)
        } else if ((getView()!!.findViewById<EditText>(R.id.otp_4)).text.length > 0) {
            return getView()!!.findViewById(R.id.otp_5)
        } else if ((getView()!!.findViewById<EditText>(R.id.otp_3)).text.length > 0) {
            return getView()!!.findViewById(R.id.otp_4)
        } else if ((getView()!!.findViewById<EditText>(R.id.otp_2)).text.length > 0) {
            return getView()!!.findViewById(R.id.otp_3)
        } else if ((getView()!!.findViewById<EditText>(R.id.otp_1)).text.length > 0) {
            return getView()!!.findViewById(R.id.otp_2)
        } else {
            return getView()!!.findViewById(R.id.otp_1)
        }
    }

    fun setResendTimerText(second: Int) {
        // The seconds are not zero-padded, so 45 shows as "00:45" and 5 as "00:5".
        val timerText = "00:$second"
        getView()!!.findViewById<TextView>(R.id.txt_resend_otp_timer).text = timerText
    }

    fun showResendOtp() {
        // Swaps the countdown for the resend link, which onViewCreated has already wired.
        getView()!!.findViewById<TextView>(R.id.txt_resend_otp).visibility = View.VISIBLE
        getView()!!.findViewById<TextView>(R.id.txt_resend_otp_timer).visibility = View.GONE
    }
}
