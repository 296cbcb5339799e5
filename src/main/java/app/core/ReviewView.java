/*
 * View contract for the review-payment screen. It extends ConfirmationView2 with setters for
 * receiver details, amount, notes, text colors, slider items and backdrop items, plus loaders,
 * dialogs and click callbacks. getSelectedNote returns ThemeData here but NoteItem in
 * ConfirmationView. NoteItem is final and extends only Object, so no one class can implement both
 * interfaces. showTransferSuccess goes to onConfirmAndPay.
 */
package app.core;

import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel;
import java.util.List;

public interface ReviewView extends ConfirmationView2 {
    void clearNotes();

    float getAlpha();

    int getNoteCount();

    int getNoteIndex(int noteIndex);

    /**
     * Returns ThemeData, unlike ConfirmationView's NoteItem version of the same method.
     */
    ThemeData getSelectedNote();

    float getTextSize();

    void hideNotes();

    void setAmountTextColor(int amountTextColor);

    void setAmountToTransfer(String amountToTransfer);

    void setArrowDrawable(int drawable);

    void setCTA(String CTA);

    void setEmojiContentDescription(String description);

    void setEmojiDrawable(int emoji);

    void setGoPayVerifiedStatus(String goPayVerifiedStatus, int goPayVerifiedColor);

    void setHeaderTextAndBackButtonColor(int headerTextAndBackButtonColor);

    void setItemChecked(int index, boolean isChecked);

    void setNoteAt(int index, ThemeData note);

    void setNoteChecked(int index, boolean isChecked);

    void setNoteList(List<ThemeData> notes);

    void setNotesBackground(ThemeData themeData);

    void setNotesClickListener(String notesClickListener);

    void setNotesTextColor(int notesTextColor);

    void setReceiverAvatar(String receiverAvatar);

    void setReceiverName(String receiverName);

    void setReceiverNameTextColor(int receiverNameTextColor);

    void setReceiverNumber(String receiverNumber, String receiverDescription);

    void setReceiverNumberTextColor(int receiverNumberTextColor);

    void setReceiverType(String type);

    void setSliderItems(List<SliderItem> sliderItems);

    void setSliderListener(ReviewP2PFromChatModel chatModel);

    void setTextNotesMaxLines(int textNotesMaxLines);

    void showIcon(int id);

    void showLoading();

    void showReviewData(ReviewP2PFromChatModel reviewP2PFromChatModel);

    void setNotesText(String notes);

    void onConfirmAndPay(ConfirmationDataModel confirmationDataModel, String txnId);

    /**
     * Overrides the ConfirmationView2 default, which would call showConfirmation. Implementers
     * receive onConfirmAndPay with the model and reference string.
     */
    @Override
    default void showTransferSuccess(ConfirmationDataModel confirmationDataModel, String transactionRef) {
        onConfirmAndPay(confirmationDataModel, transactionRef);
    }


    void showFullScreenLoader();

    void hideFullScreenLoader();

    void onPaymentError(GoPayError error);

    void onBackPressedCallback();

    void onNotesClicked();

    void onAmountClicked();

    /**
     * Redeclaring the method without a body makes it abstract again for implementers. The
     * ConfirmationView2 default that forwards to the host is therefore not inherited here, and
     * each implementer must supply its own.
     */
    void showErrorDialog(String title, String message);

    void showLoadingDialog();

    void onSuccessClicked();

    void onCancelClicked();

    void onRetryClicked();

    void showMessageDialog(String messageTitle, String message, boolean flag);

    /**
     * Takes a dialog id as well as the label text, while the host listener's onSecondaryAction
     * takes only the label.
     */
    void onSecondaryAction(String dialogId, String dialogLabelText);

    void resetPresenter();

    void setBackdropItems(List<ThemeData> backdropItems);

    void pauseBackdropAnimation(int position, ThemeData data);

    int getThemeColor(int colorId);

    void scrollSliderTo(int position, boolean animate);

    void setBackdropItem(int position, boolean animate);

    void loadBackdropDelayed(int position);

    float getNotesLineHeight();

    int getNotesMaxLinesHeight();

    float getScreenHeightRatio();

    void hideReceiverAvatar();

    void refreshPresenter();

    ThemeData getCurrentBackdrop();

    void performVibration();
}
