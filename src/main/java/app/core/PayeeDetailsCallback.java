/*
 * Completes the payee lookup started by fetchPayeeDetails, showing the payee or an error on the
 * home view.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.transfer.model.PayeeDetailsResponse;

public final class PayeeDetailsCallback extends ErrorHandlingCallback {

    private GoPayHomePresenter presenter;
    private String qrValue;

    /**
     * qrValue is the string sent in the request, kept so a success can pass it back alongside the
     * server's QR id.
     */
    PayeeDetailsCallback(GoPayHomePresenter presenter, String qrValue, PaymentCallback callback) {
        super(callback);
        this.presenter = presenter;
        this.qrValue = qrValue;
    }

    @Override
    public final void onSuccess(Object response) {
        PayeeDetailsResponse it = (PayeeDetailsResponse) response;
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.presenter.view.hideLoading();
        GoPayHomeView homeView = this.presenter.view;
        String qrId = it.data.qrId;
        // qrId and kycName must be non-null; a missing one throws before showPayeeDetails runs,
        // after loading has already been hidden.
        Intrinsics.checkNotNull(qrId, "it.data.qrId");
        String qrString = this.qrValue;
        String kycName = it.data.kycName;
        Intrinsics.checkNotNull(kycName, "it.data.kycName");
        homeView.showPayeeDetails(qrId, qrString, kycName);
    }

    @Override
    public final boolean onError(GoPayError error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        // When the base class reports that it handled the error, this method neither hides loading
        // nor shows the payee error; either way it returns false.
        if (!super.onError(error)) {
            this.presenter.view.hideLoading();
            this.presenter.view.showPayeeError(error.getMessageTitle(), error.getMessage());
        }
        return false;
    }
}
