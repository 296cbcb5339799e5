/*
 * Forwards the field's text to a listener after each edit, once CurrencyInputWatcher's
 * afterTextChanged has run. Its before and on change callbacks are overridden with empty bodies,
 * so the superclass's versions of those never run.
 */
package app.core

import android.content.Context
import android.text.Editable
import android.widget.EditText

class AmountInputWatcher(private val amountField: EditText,
                         private val listener: (String) -> Unit,
                         private val includePrefix: Boolean,
                         editText: EditText,
                         context: Context,
                         isAmountFormat: Boolean) :
    CurrencyInputWatcher(editText, isAmountFormat) {

    override fun beforeTextChanged(s: CharSequence, start: Int,
                                   count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int,
                               before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
        // Runs first, so the listener gets the text as it stands after the superclass has handled
        // the edit.
        super.afterTextChanged(editable)
        listener(editable?.toString().orEmpty())
    }
}
