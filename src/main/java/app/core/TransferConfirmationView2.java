/*
 * View contract for the amount entry and confirmation step. It covers checking and setting the
 * amount, showing the confirmation dialog with the amount, the data model and chat users, showing
 * transfer details, toggling progress and loading, clearing fields, and the back, next and close
 * callbacks.
 */
package app.core;

import com.obvaria.gopay.chat.model.ChatUser;
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel;

import java.util.List;

public interface TransferConfirmationView2 {
	boolean isAmountValid();
	void setTransferAmount(String amount);
	void showConfirmation();
	void showConfirmationDialog(String amount, ConfirmationDataModel confirmationDataModel, List<ChatUser> chatUsers);
	void showProgress();
	void hideProgress();
	void onBackPressed();
	void onNextClicked();
	void dismissConfirmation();
	void showTransferDetails(String amount, ConfirmationDataModel confirmationFromChatDataModel);
	void hideLoading();
	void clearFields();
	void onCloseClicked();
}
