/*
 * Runs a withdrawal to one bank account. Construction immediately requests the service charge,
 * whose callback stores it in serviceCharge and compares the balance with the total.
 * submitWithdrawal then posts an analytics event, sends the request and routes the reply to
 * success handling or to an error screen chosen by code. Subscriptions collect in disposables, and
 * the balance is read once from goPaySdk in the constructor.
 */
package app.core;

import rx.subscriptions.CompositeSubscription;
import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.utils.GoPayUtils;
import com.obvaria.gopay.withdraw.model.WithdrawRequestBody;
import com.obvaria.gopay.withdraw.model.WithdrawalResponse;

import org.greenrobot.eventbus.EventBus;

public final class WithdrawPresenter {
    public final CompositeSubscription disposables = new CompositeSubscription();
    /**
     * Sent with the withdraw request and set to null once that request succeeds or fails.
     */
    public String errorMessage;
    private long balance;
    private final long accountId;
    private final int amount;
    private final BankAccount bankAccount;
    final GoPayWithdrawCallbacks view;
    private final GoPayRepository goPayService;
    final EventBus eventBus;
    private final LanguageResolver userService;

    public WithdrawPresenter(GoPayWithdrawCallbacks view, long accountId,
            ContactsStore goPaySdk, GoPayRepository goPayService, EventBus eventBus, int amount,
            BankAccount bankAccountDataModel, LanguageResolver userService) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(goPaySdk, "goPaySdk");
        Intrinsics.checkNotNullParameter(goPayService, "goPayService");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        Intrinsics.checkNotNullParameter(bankAccountDataModel, "bankAccountDataModel");
        Intrinsics.checkNotNullParameter(userService, "userService");
        this.view = view;
        this.accountId = accountId;
        this.goPayService = goPayService;
        this.eventBus = eventBus;
        this.amount = amount;
        this.bankAccount = bankAccountDataModel;
        this.userService = userService;
        balance = GoPayUiUtils.getBalanceForAnalytics(goPaySdk);
        // The fetch starts only after every field it uses has been assigned. The two view calls
        // then show the account name and a bank label, such as "12/ABC" for bankCode 12 and
        // bankShortName ABC.
        fetchServiceCharge();
        view.onShowMessage(bankAccount.accountName);
        view.onCompleteWithMessage(bankAccount.bankCode + "/" + bankAccount.bankShortName);
    }

    /**
     * Zero until ServiceChargeCallback stores the fetched charge, so a withdrawal submitted before
     * that reply reports "0".
     */
    int serviceCharge;

    public final void submitWithdrawal() {
        // The event is posted before the request is sent, so it is posted even if the request then
        // fails.
        eventBus.post(new PaymentMethodInfo(amount, balance, String.valueOf(accountId), this.bankAccount.bankShortName, String.valueOf(serviceCharge), userService.getCustomerId()));
        view.onShow();
        WithdrawRequestBody withdrawRequestBody = new WithdrawRequestBody(this.bankAccount.bankIdentifier, String.valueOf(accountId));
        disposables.add(goPayService.submitWithdrawal(withdrawRequestBody, this.errorMessage, new ErrorHandlingCallback<WithdrawalResponse>(this.view) {
            @Override
            public void onSuccess(WithdrawalResponse withdrawalResponse2) {
                Intrinsics.checkNotNullParameter(withdrawalResponse2, "it");
                clearErrorMessage();
                view.onHide();
                view.onWithdrawSuccess(withdrawalResponse2);
                publishWithdrawEvent();
            }

            @Override
            public boolean onError(GoPayError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                // The error message is cleared and progress hidden before the base handler runs,
                // so both happen even when that handler takes the error.
                clearErrorMessage();
                view.onHide();
                if (!super.onError(error)) {
                    EventBus eventBus = WithdrawPresenter.this.eventBus;
                    eventBus.post(new PaymentRecord(balance, accountId, bankAccount.bankShortName, String.valueOf(serviceCharge), error.getMessage()));
                    int errorCode;
                    // A null or non-numeric code parses as 0 and falls through to the retryable
                    // check; code 461 calls onDone and 465 shows a titled message, both ahead of
                    // that check.
                    try { errorCode = Integer.parseInt(error.getErrorCode()); }
                    catch (NumberFormatException ignored) { errorCode = 0; }
                    if (errorCode == 461) {
                        view.onDone();
                    } else if (errorCode == 465) {
                        view.showTitledMessage(error.getMessageTitle(), error.getMessage());
                    } else if (error.retryOnError() && !error.isRateLimitReached()) {
                        view.onShowDetails(error.getMessageTitle(), error.getMessage());
                    } else {
                        view.showBlockingError(error.getMessageTitle(), error.getMessage(), true);
                    }
                }
                return false;
            }
        }));
    }

    public final void fetchServiceCharge() {
        view.onShow();
        disposables.add(goPayService.getServiceCharge(String.valueOf(accountId), new ServiceChargeCallback(this, this.view)));
    }

    void updateBalanceState(int totalAmount) {
        // Equal amounts count as enough: a balance of 100000 against a total of 100000 dismisses
        // and hides the withdraw error, while a total of 100001 takes the onRetry and onComplete
        // branch.
        if (balance >= totalAmount) {
            view.onDismiss();
            view.hideWithdrawError();
        } else {
            view.onRetry();
            view.onComplete();
        }
    }

    private void clearErrorMessage() {
        this.errorMessage = null;
    }

    private void publishWithdrawEvent() {
        eventBus.post(new CashbackOffer(balance, accountId, this.bankAccount.bankShortName, String.valueOf(serviceCharge), GoPayUtils.getUtcTimestamp(), userService.getCustomerId()));
    }
}
