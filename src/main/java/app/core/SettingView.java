/*
 * Contract for a settings view, extending PaymentCallback. It has two boolean queries about user
 * authentication, open methods that start other flows and screens, and show or hide methods for
 * labels, tags, rows and KYC status states.
 */
package app.core;

public interface SettingView extends PaymentCallback {
  boolean canAuthenticateUser();

  void hideForgotPin();

  void hideFingerprintNewTag();

  void hideManageDebitCards();

  boolean hasUserAuthentication();

  void openActiveSessions();

  void openAddBankAccount();

  void openBankList();

  void openBcaCardActivity();

  void openChangePinFlow();

  void openEventBusPost();

  void openForgotPinFlow();

  void openKycUpload();

  void openLinkedAccounts();

  void openPaymentWidgetSettings();

  void openSetPinFlow();

  void setLinkedAccountsVisible(boolean z);

  void setupFingerprintRow(boolean z);

  void setupPaymentOptions();

  void showBankingSetNow();

  /**
   * Receives the banking status as text to display.
   */
  void showBankingStatus(String str);

  void showChangePinLabel();

  void showForgotPin();

  void showFingerprintNewTag();

  void showKycApproved();

  void showKycPending();

  void showKycRejected();

  void showKycUpgrade();

  void showManageDebitCards();

  void showSetPinLabel();

  void showUpgradeNowDialog();

  void showYourDevices();

  void startFingerprintFlow();
}
