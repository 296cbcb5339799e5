package app.core;

import com.obvaria.gopay.sdk.network.GoPayError;

/**
 * The add-bank-account form as AddBankAccountPresenter drives it. The getters hand back the form's
 * field texts for the request.
 */
public interface AddBankAccountView extends PaymentCallback {
    void showError(GoPayError goPayError);

    void showSuccess();

    void showLoading();

    void hideLoading();

    String getAccountNumber();

    String getHolderName();

    String getAccountName();

    String getBankCode();

    void clearForm();
}
