/*
 * Adapts a KartakuDetailsResponse stream to a ResponseCallback. The response goes to onSuccess
 * unchanged, any Throwable goes to onError as GoPayError, and completion is dropped.
 */
package app.core;

import com.obvaria.gopay.payment.model.KartakuDetailsResponse;
import com.obvaria.gopay.sdk.network.GoPayError;

import rx.Observer;

public final class KartakuDetailsObserver implements Observer<KartakuDetailsResponse> {
    private GoPayRepository repository;
    /**
     * A raw ResponseCallback, so the compiler does not check the caller's declared type against
     * the response.
     */
    private ResponseCallback callback;

    public KartakuDetailsObserver(GoPayRepository goPayRepository,
                                  ResponseCallback responseCallback) {
        this.repository = goPayRepository;
        this.callback = responseCallback;
    }

    @Override
    public void onNext(KartakuDetailsResponse value) {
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
