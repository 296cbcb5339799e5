/*
 * Listener for payment method changes and for promo, retry and order clicks; change and order
 * events carry a type, a token and the isGopayLater flag.
 */
package app.core;

public interface PaymentWidgetEventListener {
    public void onPaymentMethodChange(String type, String paymentToken, boolean isGopayLater);

    public void onPromoClicked();

    public void onRetryClicked();

    public void onOrderClicked(String paymentType, String paymentToken, boolean isGopayLater);

}
