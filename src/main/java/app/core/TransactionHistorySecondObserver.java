/*
 * Used by loadMoreTransactionHistory to forward each history response unchanged to a
 * ResponseCallback. Errors are wrapped in GoPayError, and completion is ignored, as in
 * TransactionHistoryObserver.
 */
package app.core;

import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.transactions.model.GoPayTransactionHistoryResponse;

import rx.Observer;

public final class TransactionHistorySecondObserver implements Observer<GoPayTransactionHistoryResponse> {
    private GoPayRepository repository;
    /**
     * Untyped, so only GoPayRepository's signature ties this callback to
     * GoPayTransactionHistoryResponse.
     */
    private ResponseCallback callback;

    public TransactionHistorySecondObserver(GoPayRepository goPayRepository,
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
