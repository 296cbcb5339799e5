/*
 * View contract a payment-method screen implements: loading, hiding and error states,
 * title-and-message display, a no-argument listener, and showing or marking a PaymentModelType
 * selected.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.obvaria.gopay.sdk.widget.paymentMethods.model.PaymentModelType;

public interface PaymentMethodsView3 {
    public void hideContent();

    public void setListener(Function0<Unit> listener);

    public void setLoading(boolean loading);

    public void showError();

    public void showMessage(String title, String message);

    public void showPaymentModel(PaymentModelType paymentModelType);

    public void updateModel(boolean selected, PaymentModelType paymentModelType);
}
