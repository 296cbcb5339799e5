package app.core;

import com.obvaria.app.api.NetworkError;
import com.obvaria.gopay.sdk.network.GoPayError;

/**
 * The verify-email screen as its presenter drives it: loading and input states, the success
 * dialogs, and the error dialogs (GoPay errors may close the screen or reopen the PIN entry).
 */
public interface EmailVerificationView {
    String getEmailInput();

    void showInputState();

    void showEmailUpdated();

    void showEmailVerified();

    void setSubmitEnabled(boolean enabled);

    void showNetworkError(NetworkError networkError);

    void showGoPayError(GoPayError goPayError);

    void showGoPayErrorAndOpenSdk(GoPayError goPayError);

    void showGoPayErrorAndFinish(GoPayError goPayError);

    void showLoading();

    void showSessionExpired();

    void openPaySdk(String errorMsg);
}
