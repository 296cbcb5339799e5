/*
 * View contract for the KYC address and document-upload screens, which is also a PaymentCallback.
 * KycRejectionPresenter reports upload progress through animateUploadProgress.
 * KycRejectionCallback reads the three rejection-reason getters as fallback texts and pushes the
 * chosen reasons into updateInstructionFragments.
 */
package app.core;

import com.obvaria.gopay.kyc.address.model.AddressViewModel;

public interface AddressView3
    extends PaymentCallback {
  /**
   * Receives a percentage from KycRejectionPresenter.updateProgress, for example 25, 50, 75 and
   * 100 with four steps.
   */
  void animateUploadProgress(int progress);
  void goBackFragment();
  void saveFirstField(String address);
  void saveSecondField(String address);
  void showKycConfirmation();
  void showAddressFragment(AddressViewModel model);
  void clearFragmentBackStack();
  void showCitySearch(String token, int actionHint, AddressViewModel model);
  void popAddressFragment();
  void removeHeaderFragment();

  void popFragmentBackStack();

  /**
   * Arguments come in proof, selfie, signature order; the signature reason can be null when no
   * response has set it.
   */
  void updateInstructionFragments(String proofReason, String selfieReason, String signatureReason);

  void onAddressPicked(String code, String name);

  void popProvinceFragment();

  void launchIdCapture();

  void launchSelfieCapture();

  void launchSignatureCapture();

  void showIdUploadInstructions();

  void showSelfieUploadInstructions();

  void showSignatureUploadInstructions();

  String getSignatureRejectionReason();

  String getSelfieRejectionReason();

  String getIdRejectionReason();

  void openNotice();

  void openNoticeWithReason();
}
