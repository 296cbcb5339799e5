/*
 * Provides a frame layout for entering a merchant amount. It inflates its layout once at
 * construction. Each time it is attached to a window, it connects the keyboard to the amount
 * field, enables the confirm button based on the field's text, and passes the confirmed text to
 * the hosting context.
 */
package app.core

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.obrivia.app.R

class EnterMerchantAmountView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : FrameLayout(context, attrs, defStyle) {
    private lateinit var enterMerchantAmountPresenter: PaymentCardPresenter.ViewHolder
    /**
     * Ensures the text listener is added only once, because onAttachedToWindow can run on every
     * reattach; without this guard, listeners would pile up on the same field.
     */
    private var amountListenerAdded = false

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.merchant_challenge_amount_view, this)

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()


        with(findViewById<KeyboardView>(R.id.keyboard)) {
            applyStyle(2, this@EnterMerchantAmountView.findViewById<EditText>(R.id.edit_text_amount), null, KeyCodes.MODE_RESULT)
        }

        if (!amountListenerAdded) {
        amountListenerAdded = true
        findViewById<EditText>(R.id.edit_text_amount).addAfterTextChangedListener {

            // Confirm stays disabled for an empty field, for exactly "Rp0", or for any text
            // containing a minus sign. For example, "Rp0" disables it and "Rp5" enables it.
            if(it.isEmpty() || it == "Rp0" || it.contains("-")) {
                findViewById<TextView>(R.id.confirm_button).isEnabled = false
            } else {
                findViewById<TextView>(R.id.confirm_button).isEnabled = true
            }
        }
        }

        // A new holder is created on every attach, replacing the earlier one.
        enterMerchantAmountPresenter = PaymentCardPresenter.ViewHolder(this)

        // The hosting context must implement ScanResultCallback, or the cast throws
        // on click. The raw field text is passed on as displayed.
        findViewById<TextView>(R.id.confirm_button).setDebounceClickListener {
            (context as ScanResultCallback).onResult(findViewById<EditText>(R.id.edit_text_amount).text.toString())
        }
    }

}
