/*
 * Completes BankAccountPresenter2.setDefaultAccount: on success it shows as default the account
 * given at construction, taking nothing from the reply; on failure it shows an error.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.bank.model.BankAccountDefaultResponse;
import com.obvaria.gopay.sdk.network.GoPayError;

public final class SetDefaultCallback extends ErrorHandlingCallback<BankAccountDefaultResponse> {
    private BankAccount account;
    private BankAccountPresenter2 presenter;

    SetDefaultCallback(BankAccountPresenter2 presenter, BankAccount account, PaymentCallback mvpView) {
        super(mvpView);
        this.presenter = presenter;
        this.account = account;
    }

    @Override
    public void onSuccess(BankAccountDefaultResponse bankAccountDefaultResponse) {
        Intrinsics.checkNotNullParameter(bankAccountDefaultResponse, "it");
        presenter.view.hideLoading();
        presenter.view.showDefaultAccount(this.account.accountNo, this.account.accountName);
    }

    @Override
    public boolean onError(GoPayError goPayError) {
        Intrinsics.checkNotNullParameter(goPayError, "error");
        // Loading is hidden before the base handler is consulted, so it clears even when that
        // handler takes the error.
        presenter.view.hideLoading();
        if (!super.onError(goPayError)) {
            // A retryable error that is not rate limited appears as an error dialog, where the
            // list load shows a retry screen instead; otherwise the error is blocking. The method
            // always returns false.
            presenter.eventBus.post(new ErrorResult(goPayError, BankAccountPresenter2.class.getName()));
            if (goPayError.retryOnError() && !goPayError.isRateLimitReached()) {
                presenter.view.showErrorDialog(goPayError.getMessageTitle(), goPayError.getMessage());
            } else {
                presenter.view.showBlockingError(goPayError.getMessageTitle(), goPayError.getMessage(), true);
            }
        }
        return false;
    }
}
