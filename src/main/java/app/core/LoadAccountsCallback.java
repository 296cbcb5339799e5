/*
 * Handles the result of the bank list request started by BankAccountPresenter2.loadBankAccounts,
 * ending the loading state and showing the accounts, the no-accounts state or an error.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.sdk.network.GoPayError;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LoadAccountsCallback extends ErrorHandlingCallback<List<BankAccount>> {
    private BankAccountPresenter2 presenter;

    LoadAccountsCallback(BankAccountPresenter2 presenter, PaymentCallback mvpView) {
        super(mvpView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<BankAccount> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        // Loading is hidden first on the success path and the error path alike, so the spinner
        // clears whatever the result.
        presenter.view.hideLoading();
        if (!list.isEmpty()) {
            presenter.view.showBankAccounts(CollectionsKt.toMutableList(list));
        } else {
            presenter.view.showNoBankAccounts();
        }
    }

    @Override
    public boolean onError(GoPayError goPayError) {
        Intrinsics.checkNotNullParameter(goPayError, "error");
        presenter.view.hideLoading();
        // When the base class's onError returns false, the error is posted on the event bus tagged
        // with the presenter's class name. It is then shown as a retry screen if it is retryable
        // and not rate limited, otherwise as a blocking error. This method returns false in every
        // case.
        if (!super.onError(goPayError)) {
            presenter.eventBus.post(new ErrorResult(goPayError, BankAccountPresenter2.class.getName()));
            if (goPayError.retryOnError() && !goPayError.isRateLimitReached()) {
                presenter.view.showRetryError(goPayError.getMessageTitle(), goPayError.getMessage());
            } else {
                presenter.view.showBlockingError(goPayError.getMessageTitle(), goPayError.getMessage(), true);
            }
        }
        return false;
    }
}
