/*
 * Declares the screen operations that the presenter and the transfer callbacks call: progress,
 * promotion display, amount and confirmation updates, and the error variants each callback chooses
 * among. It also extends PaymentCallback, so the presenter passes the view itself to each callback
 * as its PaymentCallback.
 */
package app.core;

import com.obvaria.gopay.common.promos.Promotion;
import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel;

public interface TransferConfirmView extends PaymentCallback, ResultCallback3, ErrorView {
    void setAmountToTransfer(String amount);

    void setMerchantDetails(MerchantHeaderViewModel merchantDetails);

    void setPaymentInfo();

    void showOfflinePaymentPending();

    void returnToCallbackUrl();

    void hideProgress();

    void showNetworkError();

    void showPromoDetails(Promotion promotion);

    void showRetryableError(GoPayError error);

    /**
     * promotion is null when called from MerchantTransferCallback.
     */
    void showConfirmation(ConfirmationDataModel confirmationData, String invoiceID, String paymentTitle, Promotion promotion);

    void showBlockedError(String errTitle, String errDescription);

    void showProgress();

    void showRetryError(GoPayError error);

    void updateConfirmationData(ConfirmationDataModel confirmationData);

    void showTransferTitle(String paymentTitle);

    void showInsufficientBalance();

    void showPromoSelection(Promotion promo);

    /**
     * The returned text becomes the message of the PromoDetails built in selectPromotion.
     */
    String getPromoAmountText(Promotion promo);

    void showPaymentOptions();

    void showPinError(String errTitle, String errDescription);

    void showOnlinePaymentFlow();
}
