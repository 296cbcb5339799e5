/*
 * Handles the result of the create-payment request that PaymentPresenter starts, reaching the
 * presenter's view and state through its static accessors. On success it restores the details view
 * and passes the response to the view. It then either hides the payment screen for one payment
 * type or shows the amount from the response. On error it reports to analytics and then refreshes,
 * shows an error with the entered amount, or finishes the screen.
 */
package app.core;

import com.obvaria.gopay.payment.model.CreatePaymentResponse;
import com.obvaria.gopay.sdk.network.GoPayError;

import android.support.annotation.NonNull;

public final class CreatePaymentCallback extends ErrorHandlingCallback {
    private PaymentPresenter owner;
    private String amount;

    CreatePaymentCallback(PaymentPresenter paymentPresenter, String amount, PaymentCallback errorView) {
        super(errorView);
        this.owner = paymentPresenter;
        this.amount = amount;
    }

    @Override
    public void onSuccess(Object result) {
        CreatePaymentResponse it = (CreatePaymentResponse) result;
        PaymentPresenter.getView(this.owner).showKartakuDetails();
        PaymentPresenter.getView(this.owner).onPaymentCreated(it);
        String paymentType = PaymentPresenter.getPaymentType(this.owner);
        if (paymentType != null) {
            // The hash compare only narrows the candidates and the equals check decides. A null
            // type or any other string falls through to showing the amount.
            switch (paymentType.hashCode()) {
                case 1456816540:
                    if (paymentType.equals("qr-payment-with-given-amount")) {
                        PaymentPresenter.getView(this.owner).hidePaymentScreen();
                        return;
                    }
                    break;
                default:
                    break;
            }
        }
        PaymentPresenter.getView(this.owner).showMessage(String.valueOf(it.data.amount));
    }

    @Override
    public boolean onError(@NonNull GoPayError error) {
        PaymentPresenter.getView(this.owner).showKartakuDetails();

        // The callback handles the error itself only when the base class's onError returns false,
        // and it returns false on every path.
        if (!super.onError(error)) {
            PaymentPresenter.getAnalytics(this.owner).onGoPayError(new ErrorResult(error, PaymentPresenter.class.getName()));
            if (error.isDueToFlakyNetworkConnection()) {
                PaymentPresenter.getView(this.owner).refresh();
            } else if (error.getMessage().length() > 0 && error.getMessageTitle().length() > 0) {
                PaymentPresenter.getView(this.owner).showGoPayError(error, this.amount);
            } else {
                PaymentPresenter.getView(this.owner).finishScreen();
            }
        }

        return false;
    }
}
