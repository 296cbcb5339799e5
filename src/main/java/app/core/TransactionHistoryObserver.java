/*
 * Used by getTransactionHistory to pass each GoPayTransactionHistoryResponse unchanged to a
 * ResponseCallback. It turns any Throwable into GoPayError and ignores completion.
 */
package app.core;

import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.transactions.model.GoPayTransactionHistoryResponse;

import rx.Observer;

public final class TransactionHistoryObserver implements Observer<GoPayTransactionHistoryResponse> {
    private GoPayRepository repository;
    /**
     * Held as a raw ResponseCallback, so the response type is checked only by GoPayRepository's
     * method signature.
     */
    private ResponseCallback callback;

    public TransactionHistoryObserver(GoPayRepository goPayRepository,
                                      ResponseCallback responseCallback) {
        this.repository = goPayRepository;
        this.callback = responseCallback;
    }

    @Override
    public void onNext(GoPayTransactionHistoryResponse value) {
        this.callback.onSuccess(value);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        this.callback.onError(new GoPayError(e));
    }

}
