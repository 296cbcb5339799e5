/*
 * Screen contract driven by the home presenter and the profile and payee callbacks: navigation
 * calls, notices and loading control, plus a few queries the presenter reads back.
 */
package app.core;

public interface GoPayHomeView extends PaymentCallback {
    void showKycUpgradePending();

    void onAction15();

    void onAction4();

    void onAction19();

    void openKycUpgrade();

    void onAction20();

    void onAction18();

    void openNeedHelp();

    void onAction16();

    void showKycAlreadyApproved();

    void openPayment();

    void applyDeepLink(GoPayDeepLinkModel deepLinkModel);

    void openActivity(String activityName);

    /**
     * Gets the payee's QR id and KYC name from the response, both non-null, plus the original QR
     * string.
     */
    void showPayeeDetails(String qrId, String qrString, String kycName);

    void openTransferWithNumberCheck(boolean queryRecentTransfer);

    void showKycPending();

    /**
     * Read first by action 1; true goes straight to the pending notice.
     */
    boolean isKycUnderReview();

    void showLoading();

    void showPinAlreadySet();

    void openTopUp();

    void showPayeeError(String title, String message);

    void openTransfer(boolean queryRecentTransfer);

    void showKycRequired();

    void onProfileRefreshed();

    void onAction9();

    void onAction22();

    void onAction23();

    void onAction21();

    void openSetPin(String source);

    void openWithdraw(boolean checkKyc);

    boolean isViewActive();

    void onAction101();

    void onAction5();

    void openScanQr(boolean checkKyc);

    void hideLoading();

    /**
     * Supplies the QR payload for a payee lookup; the same string later comes back through
     * showPayeeDetails.
     */
    String getQrString();

    void showProfileError(String title, String message);

    void onAction17();

    void onAction14();

    void openWebView();

    void onAction7();

    void onAction12();
}
