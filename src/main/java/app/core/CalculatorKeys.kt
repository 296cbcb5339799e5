/*
 * Builds a two-operand integer calculation from key input held in a CalculatorState.
 * handleKeyInput appends typed text to the first or second operand, depending on the key mode and
 * whether an operator is chosen. computeResult reads the operands and the operator string from
 * that same state and writes the result back. Operands are kept as strings.
 */
package app.core

import android.text.TextUtils

object CalculatorKeys {

    fun handleKeyInput(keyCode: Int, sequence: CharSequence, data: CalculatorState) {
        when (keyCode) {
        KeyCodes.MODE_DECIMAL -> {
            // With no operator chosen, the text still belongs to the first operand. Once an
            // operator is set, each keystroke extends the second operand and recomputes the result
            // right away.
            if (data.selectedOperator.isEmpty()) {
                data.firstOperand += sequence
            } else {
                data.secondOperand += sequence.toString()
                computeResult(data)
            }
        }
        KeyCodes.MODE_RESULT -> data.firstOperand += sequence
        KeyCodes.MODE_OPERATOR,
        KeyCodes.MODE_NONE -> data.firstOperand += sequence
    }
    }

    /**
     * Returns the string without its last character, so "123" becomes "12". An empty string stays
     * empty instead of throwing.
     */
    fun trimLastChar(s: String) =
        if (s.isNotEmpty()) {
            s.substring(startIndex = 0, endIndex = s.length - 1)
        } else ""

    fun computeResult(data: CalculatorState) {
        // With no second operand, the result just mirrors the first operand.
        if (TextUtils.isEmpty(data.secondOperand)) {
            data.result = data.firstOperand
        } else {

            val source = data.secondOperand

            when {
                // The operator is compared as the text of a KeyCodes constant. toLong throws
                // NumberFormatException if either operand is not a whole number.
                data.selectedOperator == KeyCodes.MODE_DEFAULT.toString() -> {
                    data.result = (data.firstOperand.toLong() + source.toLong()).toString()
                }
                data.selectedOperator == KeyCodes.MODE_SIGN.toString() -> {
                    data.result = (data.firstOperand.toLong() - source.toLong()).toString()
                }
                data.selectedOperator == KeyCodes.MODE_DIGITS.toString() -> {
                    data.result = (data.firstOperand.toLong() * source.toLong()).toString()
                }
                // Division goes through floats and rounds to the nearest whole number, so "7" over
                // "2" gives 3.5 and then "4".
                data.selectedOperator == KeyCodes.MODE_MEMORY.toString() -> {
                    data.result =
                        Math.round(data.firstOperand.toFloat() / data.secondOperand.toFloat())
                            .toString()
                }
            }
        }
    }
}
