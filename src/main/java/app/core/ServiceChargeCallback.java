/*
 * Applies the service charge reply fetched by WithdrawPresenter.fetchServiceCharge. It stores the
 * charge on the presenter, checks the balance against the total and clears the amount field, or on
 * failure shows an error.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.withdraw.model.ServiceChargeResponse;

public final class ServiceChargeCallback extends ErrorHandlingCallback<ServiceChargeResponse> {
    private WithdrawPresenter presenter;

    ServiceChargeCallback(WithdrawPresenter presenter, PaymentCallback mvpView) {
        super(mvpView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ServiceChargeResponse serviceChargeResponse) {
        Intrinsics.checkNotNullParameter(serviceChargeResponse, "it");
        // The progress started by fetchServiceCharge is hidden first, and the raw data block,
        // possibly null, goes to the view before any of its fields is read.
        presenter.view.onHide();
        presenter.view.onServiceChargeLoaded(serviceChargeResponse.data);
        WithdrawPresenter withdrawPresenter = this.presenter;
        int serviceCharge;
        // A missing data block or charge is treated as a charge of 0; a missing data block also
        // as a total of 0.
        Number serviceChargeNumber = serviceChargeResponse.data != null ? serviceChargeResponse.data.serviceCharge : null;
        // intValue truncates a fractional charge, so 2500.75 becomes 2500.
        if (serviceChargeNumber != null) { serviceCharge = serviceChargeNumber.intValue(); }
        else { serviceCharge = 0; }
        withdrawPresenter.serviceCharge = serviceCharge;
        WithdrawPresenter withdrawPresenter2 = this.presenter;
        // Unlike the charge, a null totalAmount in a present data block is not guarded; it throws
        // instead of defaulting.
        Number totalBalanceAmount = serviceChargeResponse.data != null ? serviceChargeResponse.data.totalAmount : Integer.valueOf(0);
        Intrinsics.checkNotNullExpressionValue(totalBalanceAmount, "it.data.totalAmount");
        // The total reaches updateBalanceState as an int: a balance of 50000 against a total of
        // 52500 takes its insufficient branch.
        withdrawPresenter2.updateBalanceState(totalBalanceAmount.intValue());
        presenter.view.clearWithdrawAmount();
    }

    @Override
    public boolean onError(GoPayError goPayError) {
        Intrinsics.checkNotNullParameter(goPayError, "error");
        // When the base handler returns false, the progress is hidden and the error is posted
        // under WithdrawPresenter's class name. A retryable error that is not rate limited goes to
        // onShowError, and any other becomes a blocking error. Progress stays shown when the base
        // handler takes the error.
        if (!super.onError(goPayError)) {
            presenter.view.onHide();
            presenter.eventBus.post(new ErrorResult(goPayError, WithdrawPresenter.class.getName()));
            if (goPayError.retryOnError() && !goPayError.isRateLimitReached()) {
                presenter.view.onShowError(goPayError);
            } else {
                presenter.view.showBlockingError(goPayError.getMessageTitle(), goPayError.getMessage(), true);
            }
        }
        return false;
    }
}
