/*
 * Callback for PaymentPresenter's merchant-details request. On success it restores the details
 * view and shows the merchant, using the timeout variant when the presenter holds a positive
 * amount. On error it reports to analytics and then refreshes, shows an error labelled with the
 * presenter's merchant name, or finishes the screen.
 */
package app.core;

import com.obvaria.gopay.payment.model.MerchantDetailsResponse;
import com.obvaria.gopay.sdk.network.GoPayError;

import android.support.annotation.NonNull;

public final class MerchantDetailsCallback extends ErrorHandlingCallback {
    private PaymentPresenter owner;

    public MerchantDetailsCallback(PaymentPresenter paymentPresenter, PaymentCallback errorView) {
        super(errorView);
        this.owner = paymentPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        MerchantDetailsResponse it = (MerchantDetailsResponse) result;
        PaymentPresenter.getView(this.owner).showKartakuDetails();
        // The length check short-circuits first, so an empty amount never reaches parseLong. For
        // example, "15000" picks the timeout call with 15000, while "" or "0" picks the plain
        // call. Non-numeric text makes parseLong throw NumberFormatException.
        if (this.owner.amount.length() > 0 && Long.parseLong(this.owner.amount) > 0) {
            PaymentPresenter.getView(this.owner).showMerchantDetailsWithTimeout(it, Long.parseLong(this.owner.amount));
        } else {
            PaymentPresenter.getView(this.owner).showMerchantDetails(it);
        }
    }

    @Override
    public boolean onError(@NonNull GoPayError error) {
        PaymentPresenter.getView(this.owner).showKartakuDetails();

        if (!super.onError(error)) {
            PaymentPresenter.getAnalytics(this.owner).onGoPayError(new ErrorResult(error, PaymentPresenter.class.getName()));
            if (error.isDueToFlakyNetworkConnection()) {
                PaymentPresenter.getView(this.owner).refresh();
            } else if (error.getMessage().length() > 0 && error.getMessageTitle().length() > 0) {
                PaymentPresenter.getView(this.owner).showError(error, PaymentPresenter.getMerchantName(this.owner));
            } else {
                PaymentPresenter.getView(this.owner).finishScreen();
            }
        }

        return false;
    }
}
