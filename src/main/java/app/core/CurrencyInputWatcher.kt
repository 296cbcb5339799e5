/*
 * Reformats an EditText's text after every edit and keeps the cursor at the same distance from the
 * end. In amount mode it strips dots and letters, prefixes "Rp" and groups the digits in threes
 * with dots; otherwise it hands the text to AppUtils.formatThousands.
 */
package app.core

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

open class CurrencyInputWatcher(
    private val editText: EditText,
    private val isAmountFormat: Boolean
) : TextWatcher {

    private var selection: Int = 0
    private val maxLength: Int = 15

    override open fun beforeTextChanged(
        charSequence: CharSequence,
        i: Int,
        i2: Int,
        i3: Int
    ) {
        // Saves the cursor's distance from the end rather than its index, because reformatting
        // changes the text length.
        selection = charSequence.length - editText.selectionStart
    }

    override open fun onTextChanged(
        charSequence: CharSequence,
        i: Int,
        i2: Int,
        i3: Int
    ) {
    }

    override open fun afterTextChanged(editable: Editable) {
        var amount: String
        if (isAmountFormat) {
            if (editable.toString().isNotEmpty() && editable.toString() != "null") {
                val cleanString = editable.toString().replace("\\.".toRegex(), "")

                val update: String
                val s = cleanString.replace("[a-zA-Z]".toRegex(), "")
                if (s.length > 3) {
                    update = "Rp"
                    amount = ""
                    var buf = s
                    var end = buf.length
                    // Insert a dot before every group of three digits, from the right
                    while (end > 0) {
                        // Example: "1234567" becomes "1234.567" at end 7 and "1.234.567" at end 4.
                        // end drops by three on the original indexes, which stay valid because
                        // each dot goes in to their left.
                        if (end > 3) {
                            val firstPart = buf.substring(0, end - 3)
                            val lastPart = buf.substring(end - 3)
                            buf = firstPart + "." + lastPart
                            amount = update + buf
                        }
                        end -= 3
                    }
                } else {
                    amount = "Rp$s"
                }
            } else {
                amount = ""
            }
        } else {
            amount = AppUtils.formatThousands(editable.toString())
        }

        if (editText.text.toString() != amount) {
            // The listener is removed around setText so the change does not re-enter
            // afterTextChanged. When the text already matches, nothing is set, which also ends the
            // cycle.
            editText.removeTextChangedListener(this)
            editText.setText(amount)

            var selection = editText.text.length - selection

            // Restores the saved distance from the end, clamped to 0..maxLength.
            if (selection > maxLength) {
                selection = maxLength
            } else if (selection < 0) {
                selection = 0
            }

            editText.setSelection(selection)

            editText.addTextChangedListener(this)
        }
    }
}
