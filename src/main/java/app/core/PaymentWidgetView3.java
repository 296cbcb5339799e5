package app.core;

/**
 * The GoPay settings screen as PaySettingsPresenter drives it: KYC, banking, PIN, fingerprint,
 * debit card, payment option and linked account rows, and the screens they open.
 */
public interface PaymentWidgetView3 {
    void openBankList();

    void openAddBankAccount();

    void openKycUpload();

    void openEventBusPost();

    void openSetPinFlow();

    void openChangePinFlow();

    void openForgotPinFlow();

    void showForgotPin();

    void hideForgotPin();

    void showKycApproved();

    void showKycPending();

    void showKycUpgrade();

    void showKycRejected();

    void showChangePinLabel();

    void showSetPinLabel();

    void showBankingSetNow();

    void showBankingStatus(String status);

    void showUpgradeNowDialog();

    void showManageDebitCards();

    void hideManageDebitCards();

    void openBcaCardActivity();

    void showYourDevices();

    void openActiveSessions();

    /** Whether a fingerprint is enrolled on the device. */
    boolean canAuthenticateUser();

    /** Whether fingerprint login is switched on. */
    boolean hasUserAuthentication();

    void setupFingerprintRow(boolean isChecked);

    void startFingerprintFlow();

    void showFingerprintNewTag();

    void hideFingerprintNewTag();

    void setupPaymentOptions();

    void openPaymentWidgetSettings();

    void setLinkedAccountsVisible(boolean visible);

    void openLinkedAccounts();

    void refreshCards();

    void showPayImali(boolean enabled);
}
