/*
 * View contract the presenter drives: loading is shown and hidden around each call, then a success
 * method or showError with an operation code and account id.
 */
package app.core;

import com.obvaria.gopay.sdk.network.GoPayError;

import java.util.List;

public interface BankInfoView extends PaymentCallback {
   void showBankAccounts(List<BankAccount> bankAccounts);

   void showLoading();

   void onDefaultAccountSet();

   void showError(GoPayError goPayError, int operationId, String bankAccountId);

   void onAccountDeleted();

   void hideLoading();
}
