package app.core;

/**
 * Notice screen for the GoPay account state: which notice PaymentCardPresenter.ViewWithIndex shows
 * is picked by the notice type.
 */
public interface NotificationView {
    void showWalletBlockedScreen();

    void showKycIsUnderReview();

    void showKycUploadInProgress();
}
