/*
 * Shows a four-box PIN field that is really a single edit text. Typed characters are copied one
 * per box, all boxes are highlighted together while the edit text has focus, and the cursor is
 * kept at the end. A touch anywhere on the view focuses the edit text and raises the keyboard.
 * After every text change, the listener set with setOnPinEnteredListener gets onCodeReceived once
 * four characters are present, or onTimeout while there are fewer.
 */
package app.core

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import kotlinx.android.synthetic.main.authui_pin_entry.view.*

/**
 * Displays a 4 digit pin entry field.
 */
class PinEntryView(context: Context, attrs:AttributeSet?, defStyle:Int) : FrameLayout(context, attrs, defStyle) {

    constructor(context:Context):this(context,null,0)
    constructor(context:Context, attrs:AttributeSet?):this(context,attrs,0)

    companion object {
        // Number of boxes; the four-item pinViews list and every loop depend on it being exactly
        // four.
        val pinLength = 4
    }

    init {
        setupViews()
    }

    private fun setupViews() {
        inflate(context, 2131493064, this)

        val pinViews = listOf(
            authui_pin_text_first,
            authui_pin_text_second,
            authui_pin_text_third,
            authui_pin_text_fourth
        )

        authui_otp_edit_text.apply {
            onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                authui_otp_edit_text.movementMethod = null
                val currLength = authui_otp_edit_text.text.length
                for (i in 0 until pinLength) {
                    // Every box takes the edit text's focus state, so all four light up or dim
                    // together.
                    pinViews[i].isSelected = hasFocus
                }
                authui_otp_edit_text.setSelection(currLength)
                // Passes the change on to this view's own focus listener, with this view as the
                // source, so callers watching PinEntryView also see the inner field's focus.
                this@PinEntryView.onFocusChangeListener?.onFocusChange(this@PinEntryView, hasFocus)

            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s:CharSequence, start:Int, count:Int, after:Int) {}

                override fun onTextChanged(s:CharSequence, start:Int, before:Int, count:Int) {}

                override fun afterTextChanged(s:Editable) {
                    val currLength = s.length
                    // Keeping the cursor at the end means new digits always append and deletions
                    // remove from the end.
                    authui_otp_edit_text.setSelection(currLength) // Forcing the cursor to the end

                    for (i in 0 until pinLength) {
                        if (s.length > i) pinViews[i].text = s[i].toString() // Print the pin
                        else pinViews[i].text = "" // Clear any subsequent TextViews if pin was deleted

                        if (authui_otp_edit_text.hasFocus()) { // Highlight the boxes while focused
                            pinViews[i].isSelected = true
                        }
                    }

                    // Exactly four characters, such as "1234", fire onCodeReceived; any shorter
                    // text, including after a deletion, fires onTimeout; longer text fires
                    // neither.
                    if (currLength == pinLength && pinListener != null) pinListener?.onCodeReceived(s.toString())
                    if (currLength < pinLength && pinListener != null) pinListener?.onTimeout()
                }

            })
        }

    }

    override fun onTouchEvent(event:MotionEvent):Boolean {
        // Returning true for ACTION_DOWN consumes the touch, so the view keeps receiving the rest
        // of that gesture.
        return if (event.action == MotionEvent.ACTION_DOWN) {
            (authui_otp_edit_text).requestFocus()
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(authui_otp_edit_text, 0)
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    // Returning false lets the children show their pressed state without delay.
    override fun shouldDelayChildPressedState():Boolean {
        return false
    }

    // Null until setOnPinEnteredListener is called; until then, text changes notify no one.
    private var pinListener:OtpCallback3? = null

    fun setOnPinEnteredListener(listener:OtpCallback3?) {
        pinListener = listener
    }




    // setText triggers afterTextChanged, so for example "123456" becomes "1234", fills all four
    // boxes and fires onCodeReceived("1234").
    fun setOtp(text:CharSequence) {
       // Text shorter than pinLength is set as is; longer text is cut to the
       // first four characters.
       authui_otp_edit_text.setText(text.subSequence(0, minOf(text.length, pinLength)))

    }


}
