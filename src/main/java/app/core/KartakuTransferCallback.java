/*
 * Handles the result of a transfer sent through fulfillKartakuPayment, which is the route pay
 * takes when the presenter is not a Kartaku payment but has scan data. On success it records
 * analytics, hides progress, builds a ConfirmationDataModel from the presenter's shared
 * confirmation data and selected promotion, and shows the confirmation. On failure it records
 * analytics, hides progress and, unless ErrorHandlingCallback.onError returns true, picks one view
 * message from the error's codes and flags. Both paths clear the presenter's pendingTransactionId.
 */
package app.core;

import com.obvaria.gopay.common.promos.Promotion;
import com.obvaria.gopay.payment.model.MerchantTransferResponse;
import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel;

public final class KartakuTransferCallback extends ErrorHandlingCallback {
    private TransferConfirmPresenter presenter;
    private String paymentOption;

    KartakuTransferCallback(TransferConfirmPresenter presenter, String paymentOption, PaymentCallback paymentCallback) {
        super(paymentCallback);

        this.presenter = presenter;
        this.paymentOption = paymentOption;
    }

    @Override
    public final void onSuccess(Object object) {
        MerchantTransferResponse it = (MerchantTransferResponse) object;
        // Analytics run before any view change; trackSuccess may skip the success event depending
        // on two feature flags.
        TransferConfirmPresenter.notifySuccess(this.presenter, paymentOption);
        TransferConfirmPresenter.getView(this.presenter).hideProgress();
        // pendingTransactionId is read here, before it is cleared at the end, so the confirmation
        // still carries the id this request was sent with.
        ConfirmationDataModel data = new ConfirmationDataModel(3,
                TransferConfirmPresenter.getConfirmationData(this.presenter).receiverId,
                TransferConfirmPresenter.getConfirmationData(this.presenter).receiverName,
                TransferConfirmPresenter.getConfirmationData(this.presenter).transferAmount,
                TransferConfirmPresenter.getConfirmationData(this.presenter).receiverDetails,
                presenter.paymentTitle, "", "", null, presenter.pendingTransactionId, null, 1280);
        Promotion promotion = TransferConfirmPresenter.getSelectedPromotion(this.presenter);
        // Discount is 0 when no promotion is selected or the promotion has no amount; otherwise it
        // is promotionAmount as a long, so a selected promotion of 5000 gives 5000.
        data.discount = promotion != null && (promotion.promotionAmount) != null ? (promotion.promotionAmount).longValue() : 0;
        TransferConfirmView view = TransferConfirmPresenter.getView(presenter);
        MerchantTransferResponse.MerchantTransferDataResponse responseData = it.data;
        // Falls back to the receiver id when the response has no data or no transactionRef, so
        // null data with receiverId "R1" gives invoiceId "R1".
        String invoiceId = responseData != null && (responseData.transactionRef) != null
                ? responseData.transactionRef : data.receiverId;
        view.showConfirmation(data, invoiceId, presenter.paymentTitle, TransferConfirmPresenter.getSelectedPromotion(this.presenter));
        presenter.pendingTransactionId = null;
    }

    @Override
    public final boolean onError(GoPayError error) {
        TransferConfirmPresenter.reportFailure(this.presenter, error, paymentOption);
        // The id is cleared before the base-class check, so every failure drops it whether or not
        // ErrorHandlingCallback handles the error.
        presenter.pendingTransactionId = null;
        TransferConfirmPresenter.getView(presenter).hideProgress();

        if (!super.onError(error)) {
            int errorCode = 0;
            try {
                // A null or non-numeric code makes parseInt throw NumberFormatException, which
                // leaves 0; that matches neither 461 nor 465, so the flag checks below decide.
                errorCode = Integer.parseInt(error.getErrorCode());
            } catch (NumberFormatException e) {
            }
            if (errorCode == 461) {
                TransferConfirmPresenter.getView(presenter).onDone();
            } else if (errorCode == 465) {
                TransferConfirmPresenter.getView(presenter).showTitledMessage(error.getMessageTitle(), error.getMessage());
            } else if (error.isDueToFlakyNetworkConnection()) {
                TransferConfirmPresenter.getView(presenter).showNetworkError();
            } else {

                // A presenter with no callback URL is treated as having an empty one.
                String callbackUrlString = presenter.callbackUrl != null ? presenter.callbackUrl.toString() : "";
                // A non-empty callback URL takes precedence over every remaining case, including
                // retryable and PIN errors.
                if (StringUtils.isEmpty(callbackUrlString) != true) {
                    TransferConfirmPresenter.getView(presenter).returnToCallbackUrl();
                } else if (error.retryOnError() && error.isRateLimitReached() != true) {
                    TransferConfirmPresenter.getView(presenter).showRetryError(error);
                } else if (error.getGoPayErrorCode() != null && error.getGoPayErrorCode().equalsIgnoreCase("GoPay-1804")) {
                    TransferConfirmPresenter.getView(presenter).showPinError(error.getMessageTitle(), error.getMessage());
                } else if (error.getGoPayErrorCode() != null && error.getGoPayErrorCode().equalsIgnoreCase("GoPay-1814")) {
                    TransferConfirmPresenter.getView(presenter).showBlockedError(error.getMessageTitle(), error.getMessage());
                } else {
                    TransferConfirmPresenter.getView(presenter).showBlockingError(error.getMessageTitle(), error.getMessage(), true);
                }
            }
        }
        // Returns false on every path, whichever branch ran.
        return false;
    }
}
