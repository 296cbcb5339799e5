package app.core

import android.widget.EditText
import android.widget.TextView

/**
 * A keypad that can be set up for one input mode and bound to the field it types into, with an
 * optional summary view and a maximum input length (-1 for none).
 */
interface SpanStyler {
    fun applyStyle(scaleFactor: Int, target: EditText, summaryTarget: TextView?, dragWidth: Int)
}
