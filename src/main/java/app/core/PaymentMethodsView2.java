/*
 * View contract for a payment method list: show the models, an error state or a loading state.
 */
package app.core;

import com.obvaria.gopay.sdk.widget.v2.model.PWPaymentMethodModel;

import java.util.List;

public interface PaymentMethodsView2 {
    public void showPaymentMethods(List<PWPaymentMethodModel> antiClockWisePaymentMethods);

    public void showError();

    public void showLoading();

}
