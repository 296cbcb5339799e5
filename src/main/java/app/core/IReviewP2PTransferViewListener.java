package app.core;

import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel;

/**
 * Callbacks for the transfer review view. onNumberSelected comes from CustomNotesListener.
 */
public interface IReviewP2PTransferViewListener extends CustomNotesListener {
    void showError();

    void hideError();

    void onAmountChanged(String amount);

    void showTransferResult(ConfirmationDataModel confirmationDataModel, String firstText, String secondText, ThemeData themeData);

    void onRetry();

    void showReceiver(String initial, String receiver);

    void showReceiverWithStatus(String initial, String receiver, boolean status);

    void showGoPayError(GoPayError goPayError);

    void showSuccess();

    void showEmptyState();

    void resetView();
}
