package app.core;

import com.obvaria.gopay.sdk.network.GoPayError;

/**
 * Failure and notice callbacks of the merchant scan-and-pay flow.
 */
public interface ScanMerchantCallback {
    void onMerchantDetailFailure(GoPayError error, String merchantReceiverId);

    void onKartukuDetailFailure(GoPayError error, String referenceId);

    void onMerchantTransferFailure(GoPayError error);

    void createPaymentFailure(GoPayError error, String amount);

    void onCancelCallback();

    void trackTransferEvent(String name, String value);

    void showNoInternetConnection();

    void showInsufficientBalance();

    void showUserNotFoundDialog();

    void showToastMessage();

    void showBillAlreadyPaid(String title, String message);

    void showPayingYourself(String title, String message);
}
