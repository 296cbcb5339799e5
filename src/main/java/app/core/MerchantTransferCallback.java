/*
 * Handles the result of a plain merchant transfer sent through transferToMerchant, which is the
 * route pay takes when the payment is neither Kartaku nor backed by scan data. On success it
 * records the merchant success event, then builds and shows a confirmation without a promotion and
 * without setting a discount, and clears pendingTransactionId. On failure it records the failure
 * event with an empty payment method and then picks one message. Unlike the Kartaku callbacks, it
 * has no PIN-error case and checks "GoPay-1814" before the retry test.
 */
package app.core;

import com.obvaria.gopay.payment.model.MerchantTransferResponse;
import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel;

public final class MerchantTransferCallback extends ErrorHandlingCallback {
    private TransferConfirmPresenter presenter;

    MerchantTransferCallback(TransferConfirmPresenter presenter, PaymentCallback paymentCallback) {
        super(paymentCallback);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object object) {
        MerchantTransferResponse it = (MerchantTransferResponse) object;
        // notifyMerchantSuccess tracks with an empty payment method, because this route is given
        // none.
        TransferConfirmPresenter.notifyMerchantSuccess(this.presenter);
        TransferConfirmPresenter.getView(this.presenter).hideProgress();

        ConfirmationDataModel data = new ConfirmationDataModel(3,
                TransferConfirmPresenter.getConfirmationData(this.presenter).receiverId,
                TransferConfirmPresenter.getConfirmationData(this.presenter).receiverName,
                TransferConfirmPresenter.getConfirmationData(this.presenter).transferAmount,
                TransferConfirmPresenter.getConfirmationData(this.presenter).receiverDetails,
                presenter.paymentTitle, "", "", null, presenter.pendingTransactionId, null, 1280);
        TransferConfirmView view = TransferConfirmPresenter.getView(this.presenter);
        MerchantTransferResponse.MerchantTransferDataResponse responseData = it.data;
        String invoiceId =
                responseData != null && (responseData.transactionRef) != null
                ? responseData.transactionRef : data.receiverId;

        // Null is passed as the promotion even when one is selected; the selection still reached
        // the request through the promotion ids in the body.
        view.showConfirmation(data, invoiceId, presenter.paymentTitle, null);
        presenter.pendingTransactionId = null;
    }

    @Override
    public final boolean onError(GoPayError error) {
        TransferConfirmPresenter.notifyMerchantFailure(this.presenter, error);
        presenter.pendingTransactionId = null;
        TransferConfirmPresenter.getView(presenter).hideProgress();

        if (!super.onError(error)) {
            int errorCode = 0;
            try {
                // Null or non-numeric codes leave errorCode at 0 and skip the numeric branches.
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
                if (StringUtils.isEmpty(callbackUrlString) != true) {
                    TransferConfirmPresenter.getView(presenter).returnToCallbackUrl();
                } else if (error.getGoPayErrorCode() != null && error.getGoPayErrorCode().equalsIgnoreCase("GoPay-1814")) {
                    TransferConfirmPresenter.getView(presenter).showBlockedError(error.getMessageTitle(), error.getMessage());
                } else if (error.retryOnError() && error.isRateLimitReached() != true) {
                    // Calls showRetryableError, not the showRetryError used by the Kartaku
                    // callbacks.
                    TransferConfirmPresenter.getView(presenter).showRetryableError(error);
                } else {
                    TransferConfirmPresenter.getView(presenter).showBlockingError(error.getMessageTitle(), error.getMessage(), true);
                }
            }
        }
        return false;
    }
}
