/*
 * Display contract for the withdraw screen: progress, keyboard, balance sufficiency, confirmation
 * with amount, and success or error results.
 */
package app.core;

public interface WithdrawView extends PaymentCallback, ErrorView {
    void hideKeyboard();
    void hideProgress();

    void showConfirmation(long balance, String accountId, int amount);

    void showError(String message);

    void showInsufficientBalance();

    void showProgress();

    void showSufficientBalance();

    void showSuccess();
}
