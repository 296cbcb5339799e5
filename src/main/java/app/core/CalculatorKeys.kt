package app.core

/**
 * Routes calculator key input into CalculatorState operands and computes the result for the chosen
 * operator.
 */
object CalculatorKeys {

    fun handleKeyInput(keyCode: Int, sequence: CharSequence, data: CalculatorState) {
        when (keyCode) {
        KeyCodes.modeDecimal -> {
            // With no operator chosen, input extends the first operand; otherwise it extends the
            // second and the result is recomputed immediately.
            if (data.selectedOperator.isEmpty()) {
                data.firstOperand += sequence
            } else {
                data.secondOperand += sequence.toString()
                computeResult(data)
            }
        }
        KeyCodes.modeResult -> data.firstOperand += sequence
        KeyCodes.modeOperator,
        KeyCodes.modeNone -> data.firstOperand += sequence
    }
    }

    private fun trimLastChar(s: String) =
        if (s.isNotEmpty()) {
            s.substring(startIndex = 0, endIndex = s.length - 1)
        } else ""

    /**
     * Operands are parsed as Long, so input must be numeric digits; a Long overflow wraps silently
     * rather than failing.
     */
    fun computeResult(data: CalculatorState) {
        if (TextUtils2.isEmpty(data.secondOperand)) {
            // With no second operand the result is just the first operand, e.g. "12" shows "12".
            data.result = data.firstOperand
        } else {

            val source = data.secondOperand

            when {
                data.selectedOperator == KeyCodes.modeDefault.toString() -> {
                    data.result = (data.firstOperand.toLong() + source.toLong()).toString()
                }
                data.selectedOperator == KeyCodes.modeSign.toString() -> {
                    data.result = (data.firstOperand.toLong() - source.toLong()).toString()
                }
                data.selectedOperator == KeyCodes.modeDigits.toString() -> {
                    data.result = (data.firstOperand.toLong() * source.toLong()).toString()
                }
                // Division uses Float and rounds to the nearest whole number, e.g. 7 / 2 gives 4.
                data.selectedOperator == KeyCodes.modeMemory.toString() -> {
                    data.result =
                        Math.round(data.firstOperand.toFloat() / data.secondOperand.toFloat())
                            .toString()
                }
            }
        }
    }
}
