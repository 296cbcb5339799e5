/*
 * A digits-only text field for currency amounts. It hands text changes to an
 * AsphaltCurrencyEditTextWatcher, keeps the cursor after the locale's currency symbol and one more
 * character, and clears the text when the right compound drawable is tapped. initialize must run
 * before setLocale, setCurrencyMaxDigits or setOnTextChangeListener, because it creates the
 * lateinit watcher those calls use.
 */
package com.obvaria.asphalt.inputFields

import android.support.v7.widget.AppCompatEditText

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.MotionEvent
import java.text.NumberFormat
import java.util.Locale

internal class AsphaltCurrencyEditText constructor(
    context: Context,
    attributeSet: AttributeSet?
) : AppCompatEditText(context, attributeSet) {

    private lateinit var editTextWatcher: AsphaltCurrencyEditTextWatcher

    private lateinit var locale: Locale

    var onClearButtonClickListener: (() -> Unit)? = null

    /**
     * Order matters here: the watcher must exist before setLocale uses it, and setLocale must set
     * locale before setCurrencyMaxDigits reads it.
     */
    fun initialize(locale: Locale, maxDigits: Int) {
        keyListener = DigitsKeyListener.getInstance("0123456789")
        editTextWatcher = AsphaltCurrencyEditTextWatcher(this, locale)
        setLocale(locale)
        setCurrencyMaxDigits(maxDigits)
        addTextChangedListener(editTextWatcher)
    }

    // Keeps the cursor from moving into the currency symbol and the space after it.
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        if (::locale.isInitialized) {
            val currencySymbol = NumberFormat.getCurrencyInstance(locale).currency.getSymbol(locale)
            // With a one-character symbol such as "$", when the text has at least 2 characters,
            // any selection ending before index 2 is moved to index 2.
            if (length() >= currencySymbol.length + 1 && selEnd < currencySymbol.length + 1) {
                setSelection(currencySymbol.length + 1)
            } else {
                super.onSelectionChanged(selStart, selEnd)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (compoundDrawables[2] == null) {
            super.onTouchEvent(event)
        } else {
            // Clearing happens only when there is text and the touch hits the right drawable; that
            // touch returns false without reaching super.
            if (!text.isNullOrEmpty()) {
                if (InputViewDrawableClickHandlerKt.isCompoundDrawableClicked(DrawableType.RIGHT, this, compoundDrawables[2], event)) {
                    setText("")
                    onClearButtonClickListener?.invoke()
                    return false
                }
            }
            super.onTouchEvent(event)
        }
    }

    fun setLocale(locale: Locale) {
        this.locale = locale
        this.setHintBasedOnLocale(locale)
        this.editTextWatcher.setLocale(locale)
        // Re-runs the watcher on the current text so content already typed follows the new locale.
        this.editTextWatcher.afterTextChanged(this.editableText)
    }

    private fun setHintBasedOnLocale(locale: Locale) {
        this.hint = "${NumberFormat.getCurrencyInstance(locale).currency.getSymbol(locale)} 0"
    }

    fun setCurrencyMaxDigits(max: Int) {
        // The limit adds the symbol and one separator to the digit count; for example, 6 digits
        // with "€" gives a length of 8.
        val maxLength = max + NumberFormat.getCurrencyInstance(locale).currency.getSymbol(locale).length + 1
        this.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    fun setOnTextChangeListener(listener: (String) -> Unit) {
        editTextWatcher.setOnTextChangedListener(listener)
    }
}
