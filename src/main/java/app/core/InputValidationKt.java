/*
 * Decides whether a key press may be added to the calculator entry. It applies the key to a copy
 * of the state and checks for all-zero operands and for length. For result and decimal modes it
 * also runs CalculatorKeys.computeResult on that copy, so the result must fit maxLength as well.
 * The caller's state is never changed.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class InputValidationKt {
    public static boolean isInputAllowed(int mode, String text, CalculatorState currentKeyBoardState, int maxLength) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        Intrinsics.checkParameterIsNotNull(currentKeyBoardState, "currentKeyBoardState");
        // A "+" is refused once the first operand has any characters.
        if (((CharSequence) currentKeyBoardState.firstOperand).length() > 0 && text.equals("+")) {
            return false;
        }
        // Reject an operand that would consist only of zeros.
        if (mode != KeyCodes.getModeNone() && mode != KeyCodes.getModeOperator()
                && (Intrinsics.areEqual(text, "0") || Intrinsics.areEqual(text, "000"))) {
            // The zero goes onto the operand being typed: the first while no operator is chosen,
            // otherwise the second. An empty first operand plus "0" gives "0" and is refused; "5"
            // plus "0" gives "50" and passes.
            CalculatorState tmpState = CalculatorState.copy(currentKeyBoardState.firstOperand, currentKeyBoardState.secondOperand, currentKeyBoardState.selectedOperator, currentKeyBoardState.result);
            if ((((CharSequence) currentKeyBoardState.selectedOperator).length() == 0 ? 1 : 0) != 0) {
                String firstOperand = tmpState.firstOperand + text;
                Intrinsics.checkParameterIsNotNull(firstOperand, "<set-?>");
                tmpState.firstOperand = firstOperand;
            } else {
                String secondOperand = tmpState.secondOperand + text;
                Intrinsics.checkParameterIsNotNull(secondOperand, "<set-?>");
                tmpState.secondOperand = secondOperand;
            }
            if (tmpState.firstOperand.equals("0") || tmpState.firstOperand.equals("000") || tmpState.secondOperand.equals("0")||
                    tmpState.secondOperand.equals("000"))
                return false;
        }
        // When the operator is the memory code as text ("3") and there is no second operand yet,
        // "0" or "000" is refused.
        if (Intrinsics.areEqual(currentKeyBoardState.selectedOperator, String.valueOf(KeyCodes.getModeMemory())) && (((CharSequence) currentKeyBoardState.secondOperand).length() == 0 ? 1 : 0) != 0 && (Intrinsics.areEqual(text, "0") || Intrinsics.areEqual(text, "000")))
            return false;
        CalculatorState tmpState = CalculatorState.copy(currentKeyBoardState.firstOperand, currentKeyBoardState.secondOperand, currentKeyBoardState.selectedOperator, currentKeyBoardState.result);
        if (mode == KeyCodes.getModeNone() || mode == KeyCodes.getModeOperator()) {
            // For these modes only the first operand's current length counts: with maxLength 10, a
            // 10-character first operand refuses the key.
            return !(tmpState.firstOperand.length() >= maxLength);
        }
        // Any mode other than result and decimal (codes 2 and 3) passes without further checks.
        if (mode != KeyCodes.getModeResult() && mode != KeyCodes.getModeDecimal()) {
            return true;
        }
        if ((((CharSequence) currentKeyBoardState.selectedOperator).length() == 0 ? 1 : 0) != 0) {
            String firstOperand = tmpState.firstOperand + text;
            Intrinsics.checkParameterIsNotNull(firstOperand, "<set-?>");
            tmpState.firstOperand = firstOperand;
        } else {
            String secondOperand = tmpState.secondOperand + text;
            Intrinsics.checkParameterIsNotNull(secondOperand, "<set-?>");
            tmpState.secondOperand = secondOperand;
        }
        if (tmpState.firstOperand.length() > maxLength || tmpState.secondOperand.length() > maxLength)
            return false;
        CalculatorKeys calculatorKeys = CalculatorKeys.INSTANCE;
        // The result is read from tmpState after computeResult runs on it; a result longer than
        // maxLength refuses the key.
        calculatorKeys.computeResult(tmpState);
        return !(tmpState.result.length() > maxLength);
    }
}
