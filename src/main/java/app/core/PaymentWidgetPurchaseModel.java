/*
 * Immutable value carrying a payment method string, a token and a GoPay flag, with field-wise
 * equals, hashCode and toString; a null for either string is rejected at construction.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentWidgetPurchaseModel {

    private final boolean goPay;

    private final String paymentMethod;

    private final String token;

    public PaymentWidgetPurchaseModel(String paymentMethod, String token, boolean goPay){
        super();

        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        Intrinsics.checkNotNullParameter(token, "token");

        this.paymentMethod = paymentMethod;
        this.token = token;
        this.goPay = goPay;
    }

    @Override
    public boolean equals(final Object obj) {
        // The identity short-cut returns true at once; otherwise all three fields must match.
        if (this != obj) {
            if (!(obj instanceof PaymentWidgetPurchaseModel)) {
                return false;
            } else {
                final PaymentWidgetPurchaseModel  payment = (PaymentWidgetPurchaseModel)obj;
                if (!Intrinsics.areEqual(this.paymentMethod, payment.paymentMethod) || !Intrinsics.areEqual(this.token, payment.token) || this.goPay != payment.goPay) {
                    return false;
                }
            }
        }

         return true;
    }

    @Override
    public int hashCode() {
        String value = this.paymentMethod;
        int tokenHash = 0;
        // The null checks never trigger, since the constructor rejects nulls. The result is
        // (paymentMethodHash × 31 + tokenHash) × 31 + (goPay ? 1 : 0), so two models differing
        // only in goPay hash one apart.
        int result = ((value != null) ? value.hashCode() : 0) * 31;
        value = this.token;
        if (value != null) {
            tokenHash = value.hashCode();
        }

        result = (result + tokenHash) * 31;
        boolean goPayFlag = this.goPay;
        byte goPayHash = 1;
        if (!goPayFlag) {
            goPayHash = 0;
        }

        return result + goPayHash;
    }

    @Override
    public String toString() {
        StringBuilder paywidgetStr = new StringBuilder();
            paywidgetStr.append("PaymentWidgetPurchaseModel(paymentMethod=")
                        .append(this.paymentMethod)
                        .append(", token=")
                        .append(this.token)
                        .append(", isGoPay=")
                        .append(this.goPay)
                        .append(")");

        return paywidgetStr.toString();
    }
}
