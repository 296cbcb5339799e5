/*
 * Display calls that the bank account presenter and its callbacks drive: loading, the account list
 * or its empty form, default-account state and error screens.
 */
package app.core;

import java.util.List;

public interface BankAccountsView extends PaymentCallback {
    void showAccountDetails(long balance, String clientId);

    void showAccountSelected(String accountId);

    void showAddAccountButton();

    void showBankAccounts(List<BankAccount> bankAccounts);

    /**
     * SetDefaultCallback passes the account number first, then the account name.
     */
    void showDefaultAccount(String accountNumber, String accountName);

    void showErrorDialog(String title, String subtitle);

    void showErrorMessage(String message);

    void showLoading();

    void showEmptyState();

    void showNoBankAccounts();

    void showRetryError(String title, String subtitle);

    void hideDefaultAccount();

    void hideEmptyState();

    void hideLoading();

    void showNoDefaultAccount();
}
