/*
 * Base view contract that joins ResultCallback3 and PaymentCallback with the load, receiver and
 * error methods. Its default methods turn confirm-flow outcomes into calls on the host screen.
 * They reach that host by treating the implementer as an Android View and casting its context to
 * IReviewP2PTransferViewListener. Subinterfaces override some of these defaults.
 */
package app.core;

import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel;

public interface ConfirmationView2 extends ResultCallback3, PaymentCallback {
    void onBack();

    void onNext();

    void onReset();

    void onRetry();

    void showConfirmation(ConfirmationDataModel confirmationDataModel, String text);

    void showEmptyState();

    void showGoPayError(GoPayError goPayError);

    void showReceiver(String name, String number);

    String getNotesText();

    void onLoadEnd();

    void onLoadStart();

    // The confirm flow's steps (ConfirmationPresenter3). The confirmation cards are views whose
    // host screen implements IReviewP2PTransferViewListener; the steps go to it.
    default void showTransferSuccess(ConfirmationDataModel confirmationDataModel, String transactionRef) {
        showConfirmation(confirmationDataModel, transactionRef);
    }

    /**
     * Performs two casts on every call. The implementer must be an android.view.View, and its
     * getContext() must implement the listener. If either is not true, the first default step used
     * throws a ClassCastException.
     */
    private IReviewP2PTransferViewListener host() {
        return (IReviewP2PTransferViewListener) ((android.view.View) this).getContext();
    }

    default void navigateToKyc() { host().openKycUpload(); }

    default void showInsufficientBalance() { host().showInsufficientBalance(); }

    default void navigateToKycSubmit() { host().showDialogToSubmitKyc(); }

    default void showPendingStatus() { host().openGoPayNotice(); }

    default void showNetworkError() { host().showNoInternetConnection(); }

    /**
     * Limit errors go to the host's activation check rather than to a dedicated limit message.
     */
    default void showLimitError() { host().ensureGoPayActivated(); }

    default void showErrorDialog(String title, String message) { host().showErrorDialog(title, message); }

    /**
     * The KYC error's title and message are passed unchanged to the host's showPayingYourself.
     */
    default void showKycError(String title, String message) { host().showPayingYourself(title, message); }
}
