/*
 * Declares the display commands that a card or payment-method screen accepts. These cover loading,
 * empty, retry and error states, the payment-method list and its selection, the note text and
 * hint, the keyboard, input locking, the confirm button, dialogs, toasts and navigation.
 */
package app.core;

import com.obvaria.gopay.sdk.widget.paymentMethods.model.PaymentModelType;

import java.util.List;

public interface CardWidgetView {
    /**
     * Together with getCardLabel, one of only two methods that return a value; every other method
     * is a void command.
     */
    boolean isValidNote(String note);

    void onBack();

    void setNote(String note);

    void showKeyboard();

    void showPaymentMethods(List<GoPayPaymentModel> list);

    void showTitle(String title);

    void showDialog(String title, String body);

    void showEmptyState();

    void hideEmptyState();

    void showRetry();

    void hideRetry();

    void showSupportedTypes(List<? extends PaymentModelType> list);

    void showError(String cardNumber);

    void setLoading(boolean loading);

    /**
     * Returns a label for the given index; the valid index range is left to the implementation.
     */
    String getCardLabel(int index);

    void resetState();

    void clearSelection();

    void refresh();

    void selectMethod(String paymentMethodType);

    void selectPosition(int position);

    void finish();

    void showToast(String cardNumber);

    void showSuccess();

    void navigateBack();

    void hideDialog();

    void showSelectedType(PaymentModelType paymentModelType);

    void showCardNumber(String cardNumber);

    void scrollToTop();

    void showAddCard();

    void hideAddCard();

    void showCardList();

    void highlightCard(String cardId);

    void lockInput();

    void unlockInput();

    void setHint(String orderId);

    void hideKeyboard();

    void showProgress();

    void showConfirmButton();

    void hideConfirmButton();

    void hideProgress();

    void enableConfirm();

    void clearInput();

    void showMessage(String internalId);

    void setCardBackground(int cardBackgroundRes);

    void disableConfirm();
}
