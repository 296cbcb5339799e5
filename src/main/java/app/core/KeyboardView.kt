/*
 * Turns taps on an inflated keypad into edits of a CalculatorState and mirrors that state into a
 * bound EditText and an optional summary TextView. applyStyle must run first: it binds the views,
 * picks the keypad mode and length limit, and relabels two keys for that mode. Each tap goes
 * through onClick, which sends key text to processInput (checked by InputValidationKt, applied by
 * CalculatorKeys), deletes by mode, or chains an operator, and then always calls refresh. refresh
 * derives the shown result, formats it in the RESULT and DECIMAL modes, and syncs the operator
 * highlights. Every view lookup goes through the findViewCached map.
 */
package app.core

import android.support.v4.content.ContextCompat

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * Custom calculator keyboard view.
 *
 * Binds to an EditText and translates keypad taps into operations
 * (add, subtract, multiply, divide, delete, clear on long press).
 */
class KeyboardView : FrameLayout, SpanStyler, View.OnClickListener {
    /**
     * Created in initKeys. Input checks in processInput go through the InputValidationKt type
     * itself, not through this instance.
     */
    lateinit var inputValidator: InputValidationKt

    /**
     * Created lazily by findViewCached on the first lookup. It maps a view id to the result of
     * findViewById.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Set to the CalculatorKeys object in initKeys. The handlers below call CalculatorKeys
     * directly.
     */
    lateinit var inputProcessor: CalculatorKeys
    /** Current calculator state; replaced on reset. */
    var currentState = CalculatorState("", "", "", "")

    /**
     * Holds the 16 tappable views: 11 digit buttons, the delete container and 4 operator
     * containers. Each one uses this view as its click listener.
     */
    private lateinit var allKeys: Array<View>

    /**
     * Keypad mode. It stays MODE_RESULT until applyStyle replaces it, and it decides how taps,
     * deletes and display formatting behave.
     */
    private var keyboardType: Int = KeyCodes.MODE_RESULT
    /**
     * Bound only in applyStyle. refresh writes to it, so any tap or setText before applyStyle
     * fails with an uninitialized lateinit property.
     */
    private lateinit var editText: EditText
    /**
     * Optional view that shows "first operator second" while an operator is selected. A null value
     * skips it.
     */
    private var summaryView: TextView? = null
    /**
     * Length limit passed to InputValidationKt.isInputAllowed. applyStyle sets it from dragWidth
     * or from a per-mode default.
     */
    private var maxLength: Int = 0

    /** Currency prefix prepended to formatted amounts. */
    private val prefix = "Rp"

    /**
     * All three constructors inflate the layout and wire the keys through initKeys, so the view is
     * usable whether it is built in code or from XML.
     */
    constructor(context: Context) : super(context) { initKeys() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initKeys() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initKeys() }

    private fun initKeys() {
        // Inflates the keypad into this FrameLayout. The cast lookups below depend on these ids
        // existing with the expected view types, and a mismatch throws ClassCastException.
        FrameLayout.inflate(context, R.layout.gopay_keyboard, this)

        val key1 = findViewCached(R.id.key_1) as Button
        val key2 = findViewCached(R.id.key_2) as Button
        val key3 = findViewCached(R.id.key_3) as Button
        val key4 = findViewCached(R.id.key_4) as Button
        val key5 = findViewCached(R.id.key_5) as Button
        val key6 = findViewCached(R.id.key_6) as Button
        val key7 = findViewCached(R.id.key_7) as Button
        val key8 = findViewCached(R.id.key_8) as Button
        val key9 = findViewCached(R.id.key_9) as Button
        val key10 = findViewCached(R.id.key_10) as Button
        val key11 = findViewCached(R.id.key_11) as Button
        val keyDel = findViewCached(R.id.key_del) as RelativeLayout
        val opPlus = findViewCached(R.id.operator_plus_container) as RelativeLayout
        val opMinus = findViewCached(R.id.operator_minus_container) as RelativeLayout
        val opDivide = findViewCached(R.id.operator_divide_container) as RelativeLayout
        val opMultiply = findViewCached(R.id.operator_multiply_container) as RelativeLayout

        allKeys = arrayOf(key1, key2, key3, key4, key5, key6, key7, key8, key9, key10, key11, keyDel, opPlus, opMinus, opDivide, opMultiply)
        for (key in allKeys) key.setOnClickListener(this)

        inputValidator = InputValidationKt()
        inputProcessor = CalculatorKeys
    }

    override fun isInEditMode(): Boolean = true

    /**
     * scaleFactor is used as the keypad mode and dragWidth as the input length limit. Calling this
     * again rebinds the target views and reconfigures the keys.
     */
    override fun applyStyle(scaleFactor: Int, target: EditText, summaryTarget: TextView?, dragWidth: Int) {
        val keyboardRoot = findViewCached(R.id.keyboard_root_container) as LinearLayout
        keyboardRoot.visibility = View.VISIBLE

        keyboardType = scaleFactor
        editText = target
        // The field is made non-clickable and gets focus here, and refresh later moves its caret
        // to the end.
        editText.isClickable = false
        editText.requestFocus()
        summaryView = summaryTarget
        maxLength = dragWidth

        // A zero or negative dragWidth falls back to a default limit picked by mode. NONE and
        // OPERATOR share one default; every other mode gets another.
        if (dragWidth <= 0) maxLength = when (scaleFactor) {
            KeyCodes.MODE_NONE -> KeyCodes.MODE_EQUALS
            KeyCodes.MODE_OPERATOR -> KeyCodes.MODE_EQUALS
            else -> KeyCodes.MODE_CLEAR
        }

        // key_10 and key_11 send their own text on tap, so their labels set here decide what they
        // enter. For example, in RESULT mode key_11 enters "000", and in OPERATOR mode key_10
        // enters "+".
        when (keyboardType) {
            KeyCodes.MODE_RESULT, KeyCodes.MODE_DECIMAL -> {
                val key10Btn = findViewCached(R.id.key_10) as Button; key10Btn.text = "0"
                val key11Btn = findViewCached(R.id.key_11) as Button; key11Btn.text = "000"
            }
            KeyCodes.MODE_NONE -> {
                val key10Btn = findViewCached(R.id.key_10) as Button; key10Btn.isEnabled = false; key10Btn.text = ""
                val key11Btn = findViewCached(R.id.key_11) as Button; key11Btn.text = "0"
            }
            KeyCodes.MODE_OPERATOR -> {
                val key10Btn = findViewCached(R.id.key_10) as Button; key10Btn.text = "+"
                val key11Btn = findViewCached(R.id.key_11) as Button; key11Btn.text = "0"
            }
        }

        // The operator column is shown only in DECIMAL mode, so the operator containers can be
        // tapped only there.
        if (keyboardType == KeyCodes.MODE_DECIMAL) {
            val opsCol = findViewCached(R.id.operators_column) as LinearLayout; opsCol.visibility = View.VISIBLE
        } else {
            val opsCol = findViewCached(R.id.operators_column) as LinearLayout; opsCol.visibility = View.GONE
        }

        // Long-pressing delete replaces the state with an empty one and redraws. Returning false
        // leaves the long press unconsumed, so the view's normal click handling can still follow
        // it.
        if (scaleFactor != KeyCodes.MODE_NONE) {
            val keyboard = this
            val key10Long = findViewCached(R.id.key_del) as RelativeLayout
            key10Long.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View): Boolean {
                    keyboard.currentState = CalculatorState("", "", "", "")
                    keyboard.refresh()
                    return false
                }
            })
        }
    }

    // ─── OnClickListener ─────────────────────────────────────────────────────────

    /**
     * Main dispatcher — routes tap events to the appropriate handler, then refreshes the display.
     */
    override fun onClick(v: View?) {
        // A null view skips every branch, but refresh still runs.
        if (v != null) {
            when (v.id) {
                // Each operator is stored as the decimal string of its KeyCodes constant.
                // getOperatorSymbol, highlightOperator and unhighlightOperator compare against the
                // same strings.
                R.id.operator_plus_container -> onOperatorPressed(KeyCodes.MODE_DEFAULT)
                R.id.operator_multiply_container -> onOperatorPressed(KeyCodes.MODE_DIGITS)
                R.id.operator_minus_container -> onOperatorPressed(KeyCodes.MODE_SIGN)
                R.id.operator_divide_container -> onOperatorPressed(KeyCodes.MODE_MEMORY)
                // key_10 and key_11 send whatever label applyStyle gave them for the current mode.
                R.id.key_10, R.id.key_11 -> {
                    val input = (v as Button).text
                    processInput(input)
                }
                R.id.key_del -> {
                    val mode = keyboardType
                    val state = currentState
                    // Outside DECIMAL mode, delete only trims the first operand.
                    when (mode) {
                        KeyCodes.MODE_RESULT -> {
                            state.firstOperand = CalculatorKeys.trimLastChar(state.firstOperand)
                        }
                        KeyCodes.MODE_OPERATOR -> {
                            state.firstOperand = CalculatorKeys.trimLastChar(state.firstOperand)
                        }
                        KeyCodes.MODE_DECIMAL -> {
                            // In DECIMAL mode, delete works backward through the expression. With
                            // an operator selected and no second operand yet, it drops the
                            // operator. Otherwise it trims the second operand and recomputes the
                            // result. With no operator selected, it trims the first operand.
                            if (state.selectedOperator.isNotEmpty()) {
                                if (state.secondOperand.isEmpty()) {
                                    state.selectedOperator = ""
                                } else {
                                    state.secondOperand = CalculatorKeys.trimLastChar(state.secondOperand)
                                    CalculatorKeys.computeResult(state)
                                }
                            } else {
                                state.firstOperand = CalculatorKeys.trimLastChar(state.firstOperand)
                            }
                        }
                        KeyCodes.MODE_NONE -> {
                            state.firstOperand = CalculatorKeys.trimLastChar(state.firstOperand)
                        }
                    }
                }
                else -> {
                    // The remaining keys are the digit buttons, and each one sends its label text.
                    val input = (v as Button).text
                    processInput(input)
                }
            }
        }
        refresh()
    }

    /**
     * Refreshes display from current state.
     */
    @SuppressLint("SetTextI18n")
    fun refresh() {
        // Outside DECIMAL mode, the result always mirrors the first operand. In DECIMAL mode it
        // does so only until a second operand exists; after that it keeps the value computeResult
        // wrote.
        when (keyboardType) {
            KeyCodes.MODE_NONE, KeyCodes.MODE_OPERATOR, KeyCodes.MODE_RESULT -> {
                currentState.result = currentState.firstOperand
            }
            KeyCodes.MODE_DECIMAL -> {
                if (currentState.secondOperand.isEmpty()) {
                    currentState.result = currentState.firstOperand
                }
            }
        }


        // OPERATOR and NONE show the raw result. RESULT and DECIMAL pass it through formatAmount.
        when (keyboardType) {
            KeyCodes.MODE_OPERATOR, KeyCodes.MODE_NONE -> {
                editText.setText(currentState.result)
            }
            KeyCodes.MODE_RESULT, KeyCodes.MODE_DECIMAL -> {
                editText.setText(formatAmount(currentState.result))
            }
        }
        // Puts the caret after the last character, because setText replaces the whole content.
        editText.setSelection(editText.text!!.length)

        if (currentState.selectedOperator.isEmpty()) {
            summaryView?.text = ""
        } else {
            summaryView?.text = StringBuilder().append(currentState.firstOperand).append(getOperatorSymbol()).append(currentState.secondOperand).toString()
        }

        // Clears all four highlights once there is no operator or the second operand has started.
        // A highlight therefore stays only on an operator that is still waiting for its second
        // operand.
        if (currentState.selectedOperator.isEmpty() || currentState.secondOperand.isNotEmpty()) {
            unhighlightMinus()
            unhighlightDivide()
            unhighlightMultiply()
            unhighlightPlus()
        }
    }

    /**
     * Reads the symbol from the matching operator button's label. An unknown or empty operator
     * gives "".
     */
    private fun getOperatorSymbol(): String {
        val op = currentState.selectedOperator
        return when {
            op == KeyCodes.MODE_DEFAULT.toString() -> (findViewCached(R.id.operator_plus) as Button).text.toString()
            op == KeyCodes.MODE_SIGN.toString() -> (findViewCached(R.id.operator_minus) as Button).text.toString()
            op == KeyCodes.MODE_DIGITS.toString() -> (findViewCached(R.id.operator_multiply) as Button).text.toString()
            op == KeyCodes.MODE_MEMORY.toString() -> (findViewCached(R.id.operator_divide) as Button).text.toString()
            else -> ""
        }
    }

    /**
     * Does nothing until a first operand exists. If an operator is already pending and the result
     * parses to zero, it resets everything. Otherwise it runs computeResult and moves the result
     * into the first operand, clearing the second. Operations therefore chain left to right, each
     * new operator acting on the previous result. Finally it moves the highlight to the new
     * operator.
     */
    private fun onOperatorPressed(operator: Int) {
        if (currentState.firstOperand.isNotEmpty()) {
            if (currentState.selectedOperator.isNotEmpty() && currentState.result.toLong() == 0L) {
                currentState = CalculatorState("", "", "", "")
                refresh()
            } else {
                CalculatorKeys.computeResult(currentState)
                currentState.firstOperand = currentState.result
                currentState.secondOperand = ""
                unhighlightOperator(currentState.selectedOperator)
                currentState.selectedOperator = operator.toString()
                highlightOperator(operator.toString())
            }
        }
    }

    /**
     * Any string other than the four operator codes matches no branch and leaves the highlights
     * unchanged.
     */
    private fun highlightOperator(operator: String) {
        when {
            operator == KeyCodes.MODE_DEFAULT.toString() -> highlightPlus()
            operator == KeyCodes.MODE_SIGN.toString() -> highlightMinus()
            operator == KeyCodes.MODE_DIGITS.toString() -> highlightMultiply()
            operator == KeyCodes.MODE_MEMORY.toString() -> highlightDivide()
        }
    }

    private fun unhighlightOperator(operator: String) {
        when {
            operator == KeyCodes.MODE_DEFAULT.toString() -> unhighlightPlus()
            operator == KeyCodes.MODE_SIGN.toString() -> unhighlightMinus()
            operator == KeyCodes.MODE_DIGITS.toString() -> unhighlightMultiply()
            operator == KeyCodes.MODE_MEMORY.toString() -> unhighlightDivide()
        }
    }

    /**
     * Marking an operator as selected pairs the selected background drawable with the colour
     * resource named operator_disabled. The unhighlight functions restore the plain drawable and
     * operator_selected.
     */
    private fun highlightPlus() {
        (findViewCached(R.id.operator_plus_background) as View?)!!.setBackgroundResource(R.drawable.ic_go_pay_keyboard_operator_selected)
        (findViewCached(R.id.operator_plus) as Button).setTextColor(ContextCompat.getColor(context, R.color.operator_disabled))
    }

    private fun unhighlightPlus() {
        (findViewCached(R.id.operator_plus_background) as View?)!!.setBackgroundResource(R.drawable.ic_go_pay_keyboard_operator)
        (findViewCached(R.id.operator_plus) as Button).setTextColor(ContextCompat.getColor(context, R.color.operator_selected))
    }

    private fun highlightMinus() {
        (findViewCached(R.id.operator_minus_background) as View?)!!.setBackgroundResource(R.drawable.ic_go_pay_keyboard_operator_selected)
        (findViewCached(R.id.operator_minus) as Button).setTextColor(ContextCompat.getColor(context, R.color.operator_disabled))
    }

    private fun unhighlightMinus() {
        (findViewCached(R.id.operator_minus_background) as View?)!!.setBackgroundResource(R.drawable.ic_go_pay_keyboard_operator)
        (findViewCached(R.id.operator_minus) as Button).setTextColor(ContextCompat.getColor(context, R.color.operator_selected))
    }

    private fun highlightMultiply() {
        (findViewCached(R.id.operator_multiply_background) as View?)!!.setBackgroundResource(R.drawable.ic_go_pay_keyboard_operator_selected)
        (findViewCached(R.id.operator_multiply) as Button).setTextColor(ContextCompat.getColor(context, R.color.operator_disabled))
    }

    private fun unhighlightMultiply() {
        (findViewCached(R.id.operator_multiply_background) as View?)!!.setBackgroundResource(R.drawable.ic_go_pay_keyboard_operator)
        (findViewCached(R.id.operator_multiply) as Button).setTextColor(ContextCompat.getColor(context, R.color.operator_selected))
    }

    private fun highlightDivide() {
        (findViewCached(R.id.operator_divide_background) as View?)!!.setBackgroundResource(R.drawable.ic_go_pay_keyboard_operator_selected)
        (findViewCached(R.id.operator_divide) as Button).setTextColor(ContextCompat.getColor(context, R.color.operator_disabled))
    }

    private fun unhighlightDivide() {
        (findViewCached(R.id.operator_divide_background) as View?)!!.setBackgroundResource(R.drawable.ic_go_pay_keyboard_operator)
        (findViewCached(R.id.operator_divide) as Button).setTextColor(ContextCompat.getColor(context, R.color.operator_selected))
    }

    /**
     * Processes a tap input: validate against current operation mode and update state.
     * @param input The digit or operator character from the tapped key.
     */
    private fun processInput(input: CharSequence) {
        // State changes only when the validator accepts the key for the current mode, state and
        // length limit. A rejected key still leads to a refresh in onClick.
        if (InputValidationKt.isInputAllowed(keyboardType, input.toString(), currentState, maxLength)) {
            CalculatorKeys.handleKeyInput(keyboardType, input, currentState)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Sets the initial value from a string.
     */
    fun setText(text: String) {
        // Replaces the whole state with a fresh one built from text and redraws, so any pending
        // operator and second operand are dropped. Like every refresh, this needs applyStyle to
        // have run.
        currentState = CalculatorState(text, "", "", "")
        refresh()
    }

    /**
     * Strips dots and letters, groups digits by thousands with dots and adds the prefix,
     * e.g. "1234567" → "Rp1.234.567".
     */
    private fun formatAmount(str: String?): String {
        // Null, empty or the literal text "null" give an empty display.
        if (str != null && str.isNotEmpty() && str != "null") {
            // Existing dots are removed first, so an already formatted value can be formatted
            // again without doubling separators.
            var cleanString = Regex("\\.").replace(str, "")
            cleanString = Regex("[a-zA-Z]").replace(cleanString, "")

            // Inserts a dot 3, 6, 9… characters from the right, counted on the original length.
            // Each insert lands to the left of all earlier ones, so those earlier positions do not
            // shift. For "1234567": i=7 gives "1234.567", i=4 gives "1.234.567", and i=1 stops,
            // giving "Rp1.234.567". "1234" becomes "Rp1.234".
            if (cleanString.length > 3) {
                var formatted = ""
                var i = cleanString.length
                while (i > 0) {
                    if (i > 3) {
                        val partBefore = cleanString.substring(0, i - 3)
                        val partAfter = cleanString.substring(i - 3)
                        cleanString = StringBuilder().append(partBefore).append(".").toString()
                        cleanString += partAfter
                        formatted = prefix + cleanString
                    }
                    i -= 3
                }
                return formatted
            } else {
                // Three characters or fewer need no separator, so "123" becomes "Rp123".
                return prefix + cleanString
            }
        } else {
            return ""
        }
    }

    /**
     * Returns a child view by id, caching the lookup result.
     */
    fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // Kotlin's getOrPut treats a stored null as missing, so ids that findViewById cannot find
        // are searched again on each call instead of being cached as null.
        return viewCache!!.getOrPut(id) { findViewById(id) }
    }
}
