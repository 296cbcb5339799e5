/*
 * Extends the base confirmation view with methods for notes, PIN entry, dialogs, loaders and
 * transaction status. It overrides two of the parent's default steps so that implementers handle
 * them with their own methods instead of the parent's routing.
 */
package app.core;

import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel;
import java.util.ArrayList;

public interface ConfirmationView extends ConfirmationView2 {
    void setAmountToTransfer(String amountToTransfer);

    void setNotes(ArrayList<NoteItem> noteItems);

    void showNotes();

    NoteItem getSelectedNote();

    void onFlowCancelled();

    void onPinEntered(String pin);

    void onPinCancelled();

    void showSnackbar(String snackbarText, String extraText);

    void showAlertDialog(String title, String message);

    void showSingleActionDialog();

    void onRetryRequested();

    void onDialogDismissed();

    void onCloseRequested();

    void setFestiveNotes(ArrayList<NoteItem> festiveNotesList);

    void loadNotes();

    void showFullScreenLoader();

    void hideFullScreenLoader();

    void showMessageDialog(String messageTitle, String message, boolean whenRetryHappens);

    void showTransactionStatus(ConfirmationDataModel confirmationDataModel, String transactionID);

    /**
     * Replaces the parent default, which would call showConfirmation. Implementers of this view
     * get showTransactionStatus with the same model and reference string.
     */
    @Override
    default void showTransferSuccess(ConfirmationDataModel confirmationDataModel, String transactionRef) {
        showTransactionStatus(confirmationDataModel, transactionRef);
    }

    /**
     * Replaces the parent default, which forwards to the host screen. Here the implementer's own
     * showAlertDialog receives the title and message.
     */
    @Override
    default void showErrorDialog(String title, String message) {
        showAlertDialog(title, message);
    }


    NoteItem getCustomNoteItem();

    void showError(GoPayError error);

    void onViewReady();
}
