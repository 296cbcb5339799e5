/*
 * Callback surface a payment presenter drives: loading on and off, success through
 * onPaymentCreated, and failures as a flaky-network notice, a service error, a payment error, a
 * dialog or a message.
 */
package app.core;

import com.obvaria.gopay.payment.model.CreatePaymentResponse;
import com.obvaria.gopay.sdk.network.GoPayError;

public interface PaymentView extends PaymentCallback {
    
    void showErrorDialog(String str, String str2);
    
    void showFlakyNetworkError();
    
    void showGoPayError(GoPayError goPayError);
    
    void showLoading();
    
    void showMessage(String str, String str2);
    
    void showPaymentError();

    void hideLoading();

    void onPaymentCreated(CreatePaymentResponse createPaymentResponse);
}
