/*
 * Handles the reply to one payee lookup started by ConfirmationPresenter.loadPayeeDetails and
 * keeps that call's name, phone, avatar Uri and extra info. On success it builds a new
 * ConfirmationDataModel from the server data plus the presenter's current amount and note, then
 * shows it. On error it dismisses the view and, unless the base ErrorHandlingCallback already
 * handled the error, chooses the view's reaction.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.net.Uri;

import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel;
import com.obvaria.gopay.transfer.model.PayeeDetailsResponse;

public final class ConfirmationPresenterPayeeDetailsCallback extends ErrorHandlingCallback {
    private String $extraInfo;
    private String $name;
    private String $phone;
    private Uri $uri;
    private ConfirmationPresenter this$0;

    @Override
    public final void onSuccess(Object result) {
        PayeeDetailsResponse payeeDetailsResponse = (PayeeDetailsResponse) result;
        Intrinsics.checkParameterIsNotNull(payeeDetailsResponse, "");
        String qrId = payeeDetailsResponse.data.qrId;
        Intrinsics.checkExpressionValueIsNotNull(qrId, "");
        String displayName;
        // The caller's name wins unless it is blank or equals the normalized phone, for example a
        // contact saved under its own number. In those cases the server's name is used.
        if (!StringsKt.isBlank(this.$name) && !Intrinsics.areEqual(RegexUtil.normalizePhoneNumber(this.$phone), this.$name)) {
            displayName = this.$name;
        } else {
            displayName = payeeDetailsResponse.data.name;
        }
        Intrinsics.checkExpressionValueIsNotNull(displayName, "if(name.isBlank() || pho\u2026e) it.data.name else name");
        // The amount is read from the presenter's existing model when the reply arrives.
        long amount = this.this$0.confirmationModel.transferAmount;
        String note = this.this$0.note;
        String noteText = note == null ? "" : note;
        String kycStatus = payeeDetailsResponse.data.kycStatus;
        ConfirmationDataModel confirmationDataModel = new ConfirmationDataModel(4, qrId, displayName, amount, "", noteText, "Chat", this.$phone, this.$uri, null, kycStatus, 512);
        confirmationDataModel.extraInfo = this.$extraInfo;
        this.this$0.view.showConfirmation(confirmationDataModel);
        // The order is: show the confirmation, then dismiss, then show the empty state.
        this.this$0.view.dismiss();
        this.this$0.view.showEmptyState();
    }

    @Override
    public final boolean onError(GoPayError goPayError) {
        Intrinsics.checkParameterIsNotNull(goPayError, "error");
        this.this$0.view.dismiss();
        // If the base handler reports the error as handled, nothing more is done. The method
        // returns false in every case.
        if (!super.onError(goPayError)) {
            // A flaky network only clears the input, a not-found error shows the phone as given,
            // and any other error shows a failure.
            if (goPayError.isDueToFlakyNetworkConnection()) {
                this.this$0.view.clearInput();
            } else if (goPayError.isNotFoundError()) {
                this.this$0.view.showError(this.$phone);
            } else {
                this.this$0.view.showFailure();
            }
        }
        return false;
    }

    ConfirmationPresenterPayeeDetailsCallback(ConfirmationPresenter confirmationPresenter, String name, String phone, Uri uri, String extraInfo, PaymentCallback paymentCallback) {
        super(paymentCallback);
        this.this$0 = confirmationPresenter;
        this.$name = name;
        this.$phone = phone;
        this.$uri = uri;
        this.$extraInfo = extraInfo;
    }
}
