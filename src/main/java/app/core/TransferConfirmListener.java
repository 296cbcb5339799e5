/*
 * Declares the outcomes a transfer confirmation screen reports: payment and general errors, plain,
 * info, titled and blocking messages, and callback errors. It also covers moves to the success,
 * pending or confirmation states, which carry confirmation data, invoice id, title, promotion and
 * callback reference, along with close, cancel and done.
 */
package app.core;

import com.obvaria.gopay.common.promos.Promotion;
import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel;

public interface TransferConfirmListener {
    void onPaymentError(GoPayError error);

    void showMessage(String msg, String btnLabel);

    void navigateToSuccess(ConfirmationDataModel confirmationData, String invoiceID, String paymentTitle, Promotion promotion, String callbackRef);

    void showInfoMessage(String msg, String btnLabel);

    void navigateToConfirmation(ConfirmationDataModel confirmationData);

    void onGoPayFailure(GoPayError error);

    void showTitledMessage(String title, String message);

    void showBlockingError(String errTitle, String errDescription, boolean shouldClose);

    void close();

    /**
     * Takes the same arguments as navigateToSuccess.
     */
    void navigateToPending(ConfirmationDataModel confirmationData, String invoiceID, String paymentTitle, Promotion promotion, String callbackRef);

    void showCallbackError(String callbackRef);

    void onCancel();

    void onDone();
}
