/*
 * Translates between bubble action strings and payment method codes in both directions. Each
 * switch branches on String.hashCode and then confirms the match with equals, so a string whose
 * hash collides with a case still falls through. Any string that is not handled returns "---".
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodMapper {
    public static final PaymentMethodMapper INSTANCE = new PaymentMethodMapper();

    private PaymentMethodMapper() {
    }

    /**
     * The two select actions become uppercase method codes, and the activate and top-up actions
     * pass through unchanged. For example, an input of "foo" matches no case and returns "---".
     */
    public static String bubbleActionToPaymentMethod(String bubbleAction) {
        Intrinsics.checkParameterIsNotNull(bubbleAction, "bubbleAction");
        switch (bubbleAction.hashCode()) {
            case -1922660931:
                if (bubbleAction.equals("select_gopay")) {
                    return "GOPAY_WALLET";
                }
                break;
            case -1075440953:
                if (bubbleAction.equals("select_paylater")) {
                    return "PAY_LATER";
                }
                break;
            case 842561712:
                if (bubbleAction.equals("activate_paylater")) {
                    return bubbleAction;
                }
                break;
            case 936283078:
                if (bubbleAction.equals("top_up_gopay")) {
                    return bubbleAction;
                }
                break;
        }
        return "---";
    }

    /**
     * Inverse of bubbleActionToPaymentMethod for its four known values. The two method codes map
     * back to their select actions, and the activate and top-up strings pass through, so a round
     * trip returns the original input for each of the four.
     */
    public static String paymentMethodToBubbleAction(String paymentMethod) {
        Intrinsics.checkParameterIsNotNull(paymentMethod, "paymentMethod");
        switch (paymentMethod.hashCode()) {
            case -1073488907:
                if (paymentMethod.equals("PAY_LATER")) {
                    return "select_paylater";
                }
                break;
            case 842561712:
                if (paymentMethod.equals("activate_paylater")) {
                    return paymentMethod;
                }
                break;
            case 936283078:
                if (paymentMethod.equals("top_up_gopay")) {
                    return paymentMethod;
                }
                break;
            case 1745972856:
                if (paymentMethod.equals("GOPAY_WALLET")) {
                    return "select_gopay";
                }
                break;
        }
        return "---";
    }
}
