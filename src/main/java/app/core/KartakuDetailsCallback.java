/*
 * Receives the kartaku details response for PaymentPresenter. On success it restores the details
 * view, stores the response's payment intent on the presenter and hands the response data to the
 * view. On error it reports to analytics and then refreshes, shows a payment error with the stored
 * amount, or finishes the screen.
 */
package app.core;

import com.obvaria.gopay.payment.model.KartakuDetailsResponse;
import com.obvaria.gopay.sdk.network.GoPayError;

import android.support.annotation.NonNull;

public final class KartakuDetailsCallback extends ErrorHandlingCallback {
    private PaymentPresenter owner;
    private String amount;

    public KartakuDetailsCallback(PaymentPresenter paymentPresenter, String amount, PaymentCallback errorView) {
        super(errorView);
        this.owner = paymentPresenter;
        this.amount = amount;
    }

    @Override
    public void onSuccess(Object result) {
        KartakuDetailsResponse it = (KartakuDetailsResponse) result;

        PaymentPresenter.getView(this.owner).showKartakuDetails();

        // The intent is saved before the view gets the data. Anything the view triggers while
        // rendering therefore already finds it on the presenter.
        PaymentPresenter.setPaymentIntent(this.owner, it.data.paymentIntent);

        ScanMerchantView view = PaymentPresenter.getView(this.owner);

        //noinspection ConstantConditions
        KartakuDetailsResponse.KartakuDetailsDataResponse data = it.data;

        //noinspection ConstantConditions
        view.showKartakuData(data);
    }

    @Override
    public boolean onError(@NonNull GoPayError error) {

        PaymentPresenter.getView(this.owner).showKartakuDetails();

        // Own handling runs only when the base class's onError returns false; the method itself
        // returns false on every path.
        if (!super.onError(error)) {
            PaymentPresenter.getAnalytics(this.owner).onGoPayError(new ErrorResult(error, PaymentPresenter.class.getName()));
            if (error.isDueToFlakyNetworkConnection()) {
                PaymentPresenter.getView(this.owner).refresh();
            } else {
                if (error.getMessage().length() > 0 && error.getMessageTitle().length() > 0) {
                    PaymentPresenter.getView(this.owner).showPaymentError(error, this.amount);
                } else {
                    PaymentPresenter.getView(this.owner).finishScreen();
                }
            }
        }
        return false;
    }
}
