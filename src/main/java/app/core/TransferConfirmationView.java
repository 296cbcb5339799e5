/*
 * Declares the calls a transfer confirmation screen accepts: progress and loading indicators,
 * error and empty states, the confirmation data, a contact list that can be replaced or extended,
 * payee details, and sending an image. It also inherits every member of CustomNotesListener and
 * PaymentCallback.
 */
package app.core;

import android.net.Uri;

import com.obvaria.conversations.database.chats.ConversationsUser;
import com.obvaria.conversations.extensions.ConversationsContext;
import com.obvaria.gopay.chat.model.GoPayChatUser;
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel;

import java.util.List;

public interface TransferConfirmationView extends CustomNotesListener, PaymentCallback {
    void finish();

    String buildMessage(String id, String name);

    void showProgress();

    void hideProgress();

    void showError(String message, ContactHeaderModel contactHeaderModel);

    void showEmptyState();

    void showConfirmation(ConfirmationDataModel dataModel);

    void showContacts(List<GoPayChatUser> contacts);

    void updateContacts(boolean loadMore, List<GoPayChatUser> contacts);

    void sendImage(String imageUrl, String text, Uri intentData, String packageName);

    boolean isSameUser(ConversationsUser user, ConversationsContext context);

    void showLoading();

    void hideLoading();

    void showPayeeDetails(String payeeName, ContactHeaderModel contactHeaderModel);

    /**
     * Takes the receiver image as a Uri, while showPayeeDetails takes a ContactHeaderModel
     * instead.
     */
    void showPayeeInfo(String receiverName, String receiverNumber, Uri image, String receiverKycStatus);

    void showNetworkError();

    void showGenericError();
}
