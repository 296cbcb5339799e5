/*
 * Contract for the host screen of the transfer review flow. ConfirmationView2 casts a view's
 * context to this type in its default steps. Those steps call openKycUpload,
 * showInsufficientBalance, showDialogToSubmitKyc, openGoPayNotice, showNoInternetConnection,
 * ensureGoPayActivated, showErrorDialog and showPayingYourself. The other members cover receiver
 * display, transfer submission, results, dialogs and click handling.
 */
package app.core;

import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel;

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

    void showNoInternetConnection();

    void openCustomNotes(String note, String receiverName);

    void openKycUpload();

    void showInsufficientBalance();

    void showDialogToSubmitKyc();

    void openGoPayNotice();

    void submitTransfer(ConfirmationDataModel confirmationDataModel, String transactionID, String source, ThemeData themeData);

    void onFailedToTransfer(GoPayError error);

    void openGoPaySdkScreen(String source);

    /**
     * Called by ConfirmationView2.showLimitError.
     */
    void ensureGoPayActivated();

    /**
     * Receives the title and message from ConfirmationView2.showKycError.
     */
    void showPayingYourself(String title, String message);

    void onBackPressed();

    void onNotesClicked();

    void onAmountClicked();

    void showErrorDialog(String title, String message);

    void onSuccessClicked();

    void onCancelClicked();

    void onRetryClicked();

    void showMessageDialog(String messageTitle, String message, boolean flag);

    void onSecondaryAction(String dialogLabelText);

    void onFlowCancelled();

    void onPinCancelled();

    void setCustomNote(String note);

    void showAlertDialog(String title, String message);

    void onRetryRequested();

    void onDialogDismissed();

    void onCloseRequested();

    void onBackToHome();

    void showError(GoPayError error);
}
