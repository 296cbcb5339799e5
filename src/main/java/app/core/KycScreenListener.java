/*
 * Argument-free callbacks for a KYC screen's loading, error, back, submit and retry states.
 */
package app.core;

public interface KycScreenListener {
    void showLoading();

    void hideLoading();

    void onBack();

    void showError();

    void clearError();

    void onSubmit();

    void onRetry();
}
