/*
 * Shows a one-time-code entry as a row of pin cells that mirror the text of one input field, plus
 * a countdown timer, an error line and a call-to-action button. Every change to the field's text,
 * whether typed, set, appended or removed, runs the text watcher, which calls setPinText and then
 * triggerPinListener to report complete or incomplete codes to otpChangedListener. Changing
 * numberOfOtpDigits rebuilds the cells, the length filter and the watcher. The timer and error
 * methods toggle the same timer container, progress bar, error text and button, so startTimer and
 * showError each hide what the other shows.
 */
package com.obvaria.asphalt.inputFields

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.support.v4.content.ContextCompat.getColor
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.obvaria.asphalt.R
import com.obvaria.asphalt.keyboard.showKeyboard
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeInvisible
import com.obvaria.asphalt.utils.makeVisible
import kotlinx.android.synthetic.main.asphalt_otp_input_view.view.*
import java.util.Locale
import java.util.concurrent.TimeUnit

class AsphaltOtpInputView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    /**
     * Each assignment, including the one from the styled attribute in init, rebuilds the cells
     * through setUpOtpInputView. The initial value of 4 is stored without running the setter.
     */
    var numberOfOtpDigits: Int = 4
        set(value) {
            field = value
            setUpOtpInputView()
        }

    /**
     * Read when showError or showCtaButton runs, so a new value shows only on the next of those
     * calls.
     */
    var btnCtaText = "Retry"
    var btnCtaClickListener: (() -> Unit)? = null

    /**
     * Cell i shows character i of the input field, and after setup the list holds exactly
     * numberOfOtpDigits cells.
     */
    private var pinTextViews = mutableListOf<TextView>()
    private var pinTextWatcher: TextWatcher? = null
    private var countdownTimer: CountDownTimer? = null
    var countDownFinishListener: (() -> Unit)? = null

    init {
        // Inflation must come first because the synthetic view references used by setup are looked
        // up in this inflated layout.
        inflate(context, R.layout.asphalt_otp_input_view, this)
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AsphaltOtpInputView, 0, 0)
        // This assignment already runs the setup through the setter, and the call below runs it
        // again. Setup clears the cells and swaps the watcher, so the second run ends in the same
        // state.
        numberOfOtpDigits = typedArray.getInt(R.styleable.AsphaltOtpInputView_no_of_otp_digits, 4)
        typedArray.recycle()
        setUpOtpInputView()
    }

    var otpChangedListener: OtpChangedListener? = null

    private fun setUpOtpInputView() {
        // The filter caps typed input at the cell count, so edits can't produce more characters
        // than there are cells.
        et_input.filters = arrayOf(InputFilter.LengthFilter(numberOfOtpDigits))
        pinTextViews.clear()

        if (ll_digits_container.childCount > 0) {
            ll_digits_container.removeAllViews()
        }

        for (i in 0 until numberOfOtpDigits) {
            // Inflating with attachToRoot false and then adding the view gives each cell layout
            // params from the container.
            val pinTextView = LayoutInflater.from(context).inflate(R.layout.item_otp_input_pin_text, ll_digits_container, false) as TextView
            ll_digits_container.addView(pinTextView)
            pinTextViews.add(pinTextView)
        }

        et_input.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            updateSelectedState(hasFocus, pinTextViews)
        }

        // Each rebuild removes the previous watcher before adding its own, so every edit runs
        // setPinText and the pin listener once.
        pinTextWatcher?.let { et_input.removeTextChangedListener(it) }
        pinTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                setPinText(s, pinTextViews)
                triggerPinListener()
            }
        }
        et_input.addTextChangedListener(pinTextWatcher)
    }

    private fun updateSelectedState(hasFocus: Boolean, pinTextViews: List<TextView>) {
        // The cursor is forced to the end after the focus change, so new digits always append.
        et_input.movementMethod = null
        val length = et_input.text.length
        val limit = numberOfOtpDigits

        // This loop indexes the cells by the digit count, so it relies on setup having built that
        // many cells.
        for (i in 0 until limit) {
            pinTextViews[i].isSelected = hasFocus
        }

        et_input.setSelection(length)
        // The focus change is forwarded to this view's own focus listener with this view as the
        // source. Outside code therefore sees the whole OTP view gain or lose focus, not the inner
        // field.
        onFocusChangeListener?.onFocusChange(this, hasFocus)
    }

    private fun setPinText(s: Editable, pinTextViews: List<TextView>) {
        val length = s.length

        // Keeping the cursor at the end makes deletions remove the last digit and input append
        // after it.
        et_input.setSelection(length)

        for (i in 0 until numberOfOtpDigits) {
            // With 4 digits and the text "12", the cells show "1", "2", "" and "". This is how
            // shortened text clears cells.
            if (s.length > i) {
                pinTextViews[i].text = s[i].toString()
            } else {
                pinTextViews[i].text = ""
            }

            // Cells are only marked selected here. Clearing the selection happens in
            // updateSelectedState when focus is lost.
            if (et_input.hasFocus()) {
                pinTextViews[i].isSelected = true
            }
        }
    }

    private fun triggerPinListener() {
        val pinText = getOtp()

        // The two checks don't overlap. A full-length code reports onPinComplete with the text,
        // and any shorter code, including empty, reports onPinIncomplete.
        if (pinText.length == numberOfOtpDigits && otpChangedListener != null) {
            otpChangedListener?.onPinComplete(pinText)
        }

        if (pinText.length < numberOfOtpDigits && otpChangedListener != null) {
            otpChangedListener?.onPinIncomplete()
        }
    }

    /**
     * Returning false means children show their pressed state at once instead of after a delay.
     */
    override fun shouldDelayChildPressedState(): Boolean {
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A touch-down anywhere on the view focuses the field and shows the keyboard. Returning
        // true claims the rest of the gesture.
        return if (event.action == MotionEvent.ACTION_DOWN) {
            et_input.requestFocus()
            showKeyboard(context, et_input)
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    fun getOtp() = et_input.text.toString()

    fun setOtp(otpString: CharSequence) {
        // The text is cut to the digit count before setText, so with 4 digits "123456" becomes
        // "1234". The watcher then updates the cells and the listener.
        et_input.setText(otpString.subSequence(0, minOf(otpString.length, numberOfOtpDigits)))
    }

    fun clearOtp() {
        et_input.setText("")
    }

    /**
     * Appending the digit runs the watchers, so pins and the listener update as with
     * typing.
     */
    fun appendDigit(digit: String) {
        et_input.append(digit)
    }

    fun removeLastDigit() {
        if (et_input.text.isEmpty()) return
        // The early return above keeps substring from getting a negative end. Going through
        // setText runs the watcher as typing would.
        et_input.setText(et_input.text.toString().substring(0, et_input.text.toString().length - 1))
    }

    fun disableSystemKeyboard() {
        // Keep the system keyboard from showing when the input gains focus
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            et_input.setShowSoftInputOnFocus(false)
        } else {
            et_input.setTextIsSelectable(true)
        }
    }


    /**
     * Timer handler functions
     */
    fun startTimer(timeInMillis: Long, intervalInMillis: Long = 1000, showTimeAfterComplete: Boolean = true) {
        btn_cta.makeInvisible()
        tv_error.makeInvisible()
        ll_timer_container.makeVisible()
        pb_timer.makeVisible()
        tv_timer_text.makeVisible()
        // Any running timer is cancelled before a new one replaces the reference, so two timers
        // never update the text.
        countdownTimer?.cancel()
        countdownTimer = getTimer(timeInMillis, intervalInMillis, showTimeAfterComplete)
        countdownTimer?.start()
    }

    private fun getTimer(timeInMillis: Long, intervalInMillis: Long, showTimeAfterComplete: Boolean): CountDownTimer {
        return object : CountDownTimer(timeInMillis, intervalInMillis) {
            override fun onFinish() {
                // Writing 00:00 here gives a final display even if no tick lands exactly at zero.
                tv_timer_text.text = getFormattedTime(0)
                pb_timer.makeInvisible()

                if (showTimeAfterComplete) {
                    ll_timer_container.makeVisible()
                    tv_timer_text.makeVisible()
                } else {
                    ll_timer_container.makeInvisible()
                    tv_timer_text.makeInvisible()
                }

                countDownFinishListener?.invoke()
            }

            /**
             * The argument is the time remaining, so the text counts down.
             */
            override fun onTick(timeInMillis: Long) {
                tv_timer_text.text = getFormattedTime(timeInMillis)
            }
        }
    }

    /**
     * Cancelling stops further ticks and onFinish, so countDownFinishListener isn't called. The
     * error text and button are left as they are.
     */
    fun cancelTimer(showTimer: Boolean = true) {
        countdownTimer?.cancel()
        pb_timer.makeInvisible()

        if (showTimer) {
            ll_timer_container.makeVisible()
            tv_timer_text.makeVisible()
        } else {
            ll_timer_container.makeInvisible()
            tv_timer_text.makeInvisible()
        }
    }

    /**
     * Hours are removed before minutes and seconds are taken but are not printed. For example,
     * 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, which shows as "02:05". Locale.ENGLISH
     * keeps the digits ASCII.
     */
    private fun getFormattedTime(timeInMillis: Long): String {
        val hourString = TimeUnit.MILLISECONDS.toHours(timeInMillis)
        val minuteString = TimeUnit.MILLISECONDS.toMinutes(timeInMillis - TimeUnit.HOURS.toMillis(hourString))
        val secondString = TimeUnit.MILLISECONDS.toSeconds(timeInMillis - TimeUnit.HOURS.toMillis(hourString) - TimeUnit.MINUTES.toMillis(minuteString))
        return String.format(
                Locale.ENGLISH, "%02d:%02d", minuteString, secondString
        )
    }

    /**
     * Error handler functions
     */
    fun showError(errorText: String) {
        // Gone rather than invisible frees the timer's space while the error shows. hideError
        // makes it visible again.
        ll_timer_container.makeGone()
        btn_cta.makeVisible()
        tv_error.makeVisible()

        for (item in pinTextViews) {
            item.setTextColor(getColor(context, R.color.asphalt_red_60))
        }

        btn_cta.text = btnCtaText
        // Each call replaces the button's click listener. The lambda reads btnCtaClickListener at
        // click time, so reassigning that property later still takes effect.
        btn_cta.setOnClickListener {
            btnCtaClickListener?.invoke()
        }
        tv_error.text = errorText
    }

    fun hideError() {
        for (item in pinTextViews) {
            item.setTextColor(getColor(context, R.color.asphalt_black_100))
        }

        // The container returns, but the progress bar stays as it was and no timer is restarted.
        ll_timer_container.makeVisible()
        btn_cta.makeInvisible()
        tv_error.makeInvisible()
    }

    /**
     * CTA button functions
     */
    fun showCtaButton() {
        // Only the text and visibility change here. The click listener is attached only by
        // showError.
        btn_cta.text = btnCtaText
        btn_cta.makeVisible()
    }

    fun hideCtaButton() {
        btn_cta.makeInvisible()
    }

}
