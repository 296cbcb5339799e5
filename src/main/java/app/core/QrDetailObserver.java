/*
 * Reduces a QrDetailResponse to its data.userName and passes only that to onSuccess. Errors go to
 * onError as GoPayError, and completion is ignored.
 */
package app.core;

import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.transfer.model.QrDetailResponse;

import rx.Observer;

public final class QrDetailObserver implements Observer<QrDetailResponse> {
    private GoPayRepository repository;
    private ResponseCallback callback;

    public QrDetailObserver(GoPayRepository goPayRepository,
                            ResponseCallback responseCallback) {
        this.repository = goPayRepository;
        this.callback = responseCallback;
    }

    @Override
    public void onNext(QrDetailResponse value) {
        // value.data must be non-null here, and the callback receives a user name rather than the
        // whole response.
        this.callback.onSuccess(value.data.userName);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        this.callback.onError(new GoPayError(e));
    }

}
