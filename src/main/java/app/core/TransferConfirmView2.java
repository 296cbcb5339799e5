/*
 * View contract driven by ConfirmationPresenter and its payee callback. It covers loading, success
 * and failure states, contact selection, showing the confirmation, posting chat payloads and
 * opening the result screen. It extends PaymentCallback so the view can be handed to
 * ErrorHandlingCallback.
 */
package app.core;

import com.obvaria.conversations.database.chats.ConversationsUser;
import com.obvaria.gopay.chat.model.TransferMoneyPayload;
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel;

import java.util.List;

public interface TransferConfirmView2 extends PaymentCallback {
    void clearInput();

    void dismiss();

    void hideLoading();

    boolean isContactListEmpty();

    boolean isValidPhone(String phone);

    void onBackPressed2();

    void refreshState();

    void selectContact(ConversationsUser conversationsUser);

    void sendChatPayload(TransferMoneyPayload transferMoneyPayload, String message);

    void showConfirmation(ConfirmationDataModel confirmationDataModel);

    void showContacts(List<ConversationsUser> contacts);

    void showEmptyState();

    void showError(String phone);

    void showFailure();

    void showKeyboard2();

    void showLoading();

    void showSuccess();

    /**
     * The presenter passes the transaction id, possibly null, as label and the theme id, possibly
     * null, as detail.
     */
    void showTransferResult(String label, ConfirmationDataModel confirmationDataModel, String detail);
}
