/*
 * Screen contract for the BCA card flow, covering progress, keyboard, card list, empty state,
 * add-card form, errors, messages, success and back navigation.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.sdk.network.response.BcaCardDetails;

public interface GoPayBcaCardView extends PaymentCallback {
    void hideKeyboard();

    void hideProgress();

    void onCardAdded();

    void onCardError(GoPayError goPayError, BcaCardDetails bcaCardDetails);

    void onComplete();

    void onComplete2();

    void refresh();

    void showAddCardForm();

    /**
     * Takes a no-argument Kotlin function whose meaning depends on the implementation.
     */
    void showCardItems(Function0<Unit> function0);

    void showCardList();

    void showEmptyState();

    void showError(GoPayError goPayError);

    void showMessage(String str);

    void showProgress();

    void showSuccess();

    void navigateBack();
}
