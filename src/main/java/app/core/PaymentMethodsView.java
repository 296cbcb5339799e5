/*
 * Extends PaymentSheetView with the commands a payment-method list screen needs: loading, empty
 * and retry states, clearing and refreshing the list, and showing the selected type.
 * showSelectedPayment receives the chosen type together with the list of types to present.
 */
package app.core;

import com.obvaria.gopay.sdk.widget.paymentMethods.model.PaymentModelType;

import java.util.List;

public interface PaymentMethodsView extends PaymentSheetView {
    void showLoading();

    void hideLoading();

    void showEmptyState();

    void hideEmptyState();

    void clearPaymentMethods();

    void showSelectedPayment(PaymentModelType paymentModelType, List<? extends PaymentModelType> list);

    void showPaymentMethods(List<GoPayPaymentModel> list);

    String getCardLabel(int index);

    void showRetry();

    void hideRetry();

    void showSupportedTypes(List<? extends PaymentModelType> list);

    void refreshList();

    void navigateBack();
}
