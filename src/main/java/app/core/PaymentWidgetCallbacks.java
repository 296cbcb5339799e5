/*
 * Callback contract for a payment widget's lifecycle, loading, navigation and user actions;
 * onPaymentResult receives the result as a Function0 rather than a plain value.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public interface PaymentWidgetCallbacks {
    public void onViewReady();

    public void onDetached();

    public void onOrderClicked(String maskedCardNumber, String discountId, boolean isChecked);

    public void onPromoClicked2();

    public void onRetryClicked2();

    public void onLoadStarted();

    public void onLoadFinished();

    public void onBackPressed();

    public void onPaymentResult(Function0<? extends Object> data);

}
