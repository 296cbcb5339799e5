/*
 * Payment widget callbacks for the selected, cleared and error states, plus the status callbacks
 * it inherits.
 */
package app.core;

public interface PaymentWidgetView4 extends StatusCallback {
    void onPaymentCleared();

    void onPaymentError(String layoutDescription);

    void onPaymentSelected();
}
