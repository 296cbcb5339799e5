/*
 * Holds one calculator entry as four strings (first operand, second operand, selected operator and
 * result), with equality and hashing over all four. The fields are package-visible and mutable, so
 * InputValidationKt edits a fresh instance made by copy rather than the caller's state.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class CalculatorState {
    /**
     * Package-private and not final, so other app.core classes can reassign these four fields
     * after construction.
     */
    String firstOperand;
    String secondOperand;
    String selectedOperator;
    String result;

    /**
     * Each argument goes through Intrinsics.checkParameterIsNotNull, so a null fails here and the
     * error names the parameter.
     */
    public CalculatorState(String operand1, String operand2, String currentSelectedOperator, String result) {
        Intrinsics.checkParameterIsNotNull(operand1, "operand1");
        Intrinsics.checkParameterIsNotNull(operand2, "operand2");
        Intrinsics.checkParameterIsNotNull(currentSelectedOperator, "currentSelectedOperator");
        Intrinsics.checkParameterIsNotNull(result, "result");
        this.firstOperand = operand1;
        this.secondOperand = operand2;
        this.selectedOperator = currentSelectedOperator;
        this.result = result;
    }

    /**
     * Static and not tied to any instance: it only null-checks the four values and builds a new
     * state, so callers must pass every field they want to keep.
     */
    public static CalculatorState copy(String operand1, String operand2, String currentSelectedOperator, String result) {
        Intrinsics.checkParameterIsNotNull(operand1, "operand1");
        Intrinsics.checkParameterIsNotNull(operand2, "operand2");
        Intrinsics.checkParameterIsNotNull(currentSelectedOperator, "currentSelectedOperator");
        Intrinsics.checkParameterIsNotNull(result, "result");
        return new CalculatorState(operand1, operand2, currentSelectedOperator, result);
    }

    /**
     * The same instance is equal at once. Otherwise other must be a CalculatorState whose four
     * fields all match under Intrinsics.areEqual; any other type or any mismatch gives false.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CalculatorState) {
                CalculatorState other2 = (CalculatorState) other;
                if (Intrinsics.areEqual(this.firstOperand, other2.firstOperand)) {
                    if(Intrinsics.areEqual(this.secondOperand,other2.secondOperand)){
                        if(Intrinsics.areEqual(this.selectedOperator,other2.selectedOperator)){
                            if(Intrinsics.areEqual(this.result,other2.result))
                                return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the four field hashes with multiplier 31 in declaration order, counting a null field
     * as 0, so equal states give equal hashes; four empty strings hash to 0.
     */
    public final int hashCode() {
        String operand1 = this.firstOperand;
        int i = 0;
        int result = operand1 != null ? operand1.hashCode() : 0;
        String operand2 = this.secondOperand;
        int result2 = operand2 != null ? operand2.hashCode() : 0;
        String currentSelectedOperator = this.selectedOperator;
        int result3 = currentSelectedOperator != null ? currentSelectedOperator.hashCode() : 0;
        String str = this.result;
        if (str != null) {
            i = str.hashCode();
        }
        return (((((((0 * 31) + result) * 31) + result2) * 31) + result3) * 31) + i;
    }

    /**
     * The output is labelled KeyBoardState and uses the keys operand1, operand2 and
     * currentSelectedOperator, e.g. KeyBoardState(operand1=12, operand2=,
     * currentSelectedOperator=+, result=).
     */
    public final String toString() {
        return new StringBuilder("KeyBoardState(operand1=").append(this.firstOperand).append(", operand2=").append(this.secondOperand).append(", currentSelectedOperator=").append(this.selectedOperator).append(", result=").append(this.result).append(")").toString();
    }
}
