/*
 * Forwards a MerchantDetailsResponse to a ResponseCallback unchanged. It wraps any Throwable in
 * GoPayError for onError and does nothing on completion.
 */
package app.core;

import com.obvaria.gopay.payment.model.MerchantDetailsResponse;
import com.obvaria.gopay.sdk.network.GoPayError;

import rx.Observer;

public final class MerchantDetailsObserver implements Observer<MerchantDetailsResponse> {
    private GoPayRepository repository;
    /**
     * A raw type, so the compiler does not check whether the callback expects a
     * MerchantDetailsResponse.
     */
    private ResponseCallback callback;

    public MerchantDetailsObserver(GoPayRepository goPayRepository,
                                   ResponseCallback responseCallback) {
        this.repository = goPayRepository;
        this.callback = responseCallback;
    }

    @Override
    public void onNext(MerchantDetailsResponse value) {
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
