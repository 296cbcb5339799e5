/*
 * Handles the reply to KycRejectionPresenter's rejection-reason request by writing straight into
 * the presenter's public reason fields and then updating its view. On success it keeps, for each
 * file type, the server's reason or the view's default text, and passes the three reasons to
 * updateInstructionFragments. On error it posts an ErrorResult and, unless the base handler takes
 * the error, shows the view's default ID and selfie reasons.
 */
package app.core;

import com.obvaria.gopay.kyc.model.KycRejectedFiles;
import com.obvaria.gopay.kyc.model.KycRejectionReasonResponse;
import com.obvaria.gopay.sdk.network.GoPayError;

public final class KycRejectionCallback extends ErrorHandlingCallback {
  /**
   * Shared mutable state: this callback overwrites proofReason, selfieReason and
   * passportSignatureReason on the presenter it holds.
   */
  private KycRejectionPresenter presenter;

  public KycRejectionCallback(final KycRejectionPresenter presenter,
                              final PaymentCallback callback) {
    super(callback);
    this.presenter = presenter;
  }

  @Override
  public final void onSuccess(final Object response) {
    // Another response type throws ClassCastException; a null response fails at the success check
    // below with NullPointerException.
    final KycRejectionReasonResponse kcyRejectionReasonResponse = (KycRejectionReasonResponse) response;

    KycRejectionReasonResponse rejectionReasonResponse = kcyRejectionReasonResponse;
    // A failed response, null data, or no files clears the proof and selfie reasons to
    // "" and skips the view update. The signature reason keeps its earlier value.
    if (!rejectionReasonResponse.success || rejectionReasonResponse.data == null || rejectionReasonResponse.data.files.size() < 1) {
      presenter.proofReason = "";
      presenter.selfieReason = "";
      return;
    }

    // Type matching ignores case. Types other than the three are skipped, and a later file of the
    // same type overwrites an earlier one. Example: SELFIE "blurry", KYC_PROOF "", SELFIE "dark"
    // gives selfieReason "dark" and proofReason from getIdRejectionReason.
    for(final KycRejectedFiles kycRejectedFile: rejectionReasonResponse.data.files) {
      String kycType = kycRejectedFile.kycType;
      boolean isSelfie = kycType == null ? false : kycType.equalsIgnoreCase("SELFIE");

      if (isSelfie) {
        // An empty kycReason falls back to the view's default text; a null kycReason throws
        // NullPointerException at length().
        String
            kycReason_selfie =
            ((CharSequence) kycRejectedFile.kycReason).length() > 0
            ? kycRejectedFile.kycReason
            : presenter.view.getSelfieRejectionReason();
        presenter.selfieReason = kycReason_selfie;

      } else {
        String kycType_idproof = kycRejectedFile.kycType;
        boolean
            isIdProof =
            kycType_idproof == null ? false : kycType_idproof.equalsIgnoreCase("KYC_PROOF");
        if (isIdProof) {
          String
              kycReason_idproof =
              ((CharSequence) kycRejectedFile.kycReason).length() > 0
              ? kycRejectedFile.kycReason
              : presenter.view.getIdRejectionReason();
          presenter.proofReason = kycReason_idproof;

        } else {
          String kycType_signature = kycRejectedFile.kycType;
          boolean
              isSignature =
              kycType_signature == null ? false : kycType_signature.equalsIgnoreCase("PASSPORT_SIGNATURE");
          if (isSignature) {
            String
                kycReason_signature =
                ((CharSequence) kycRejectedFile.kycReason).length() > 0
                ? kycRejectedFile.kycReason
                : presenter.view.getSignatureRejectionReason();
            presenter.passportSignatureReason = kycReason_signature;
          }
        }
      }
    }
    // A type absent from the files keeps whatever value the field held before, which is null on a
    // new presenter.
    KycRejectionPresenter currentPresenter = presenter;
    AddressView3 addressView = currentPresenter.view;
    String idProofReason = currentPresenter.proofReason;
    String selfieReason = currentPresenter.selfieReason;
    String signatureReason = currentPresenter.passportSignatureReason;

    addressView.updateInstructionFragments(idProofReason, selfieReason, signatureReason);
  }

  @Override
  public final boolean onError(final GoPayError error) {
    // Posted before the base handler runs, so subscribers see each error, tagged with the
    // presenter's class name.
    presenter.eventBus.post(new ErrorResult(error, KycRejectionPresenter.class.getName()));
    // When ErrorHandlingCallback.onError returns true the view is left unchanged; either way this
    // method returns false.
    if (super.onError(error)) {
      return false;
    }

    AddressView3 addressView3 = presenter.view;
    String
        idRejectionReason =
        presenter.view.getIdRejectionReason();
    String
        selfieRejectionReason =
        presenter.view.getSelfieRejectionReason();
    // Unlike the ID and selfie texts, this is the presenter's stored signature reason rather than
    // a default, and it may be null.
    String signatureReason = presenter.passportSignatureReason;
    addressView3.updateInstructionFragments(idRejectionReason, selfieRejectionReason, signatureReason);
    return false;
  }
}
