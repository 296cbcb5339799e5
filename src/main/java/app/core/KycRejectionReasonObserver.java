/*
 * Bridges the KYC rejection reason request to a ResponseCallback. Each response is passed on
 * unchanged, errors become GoPayError, and completion is ignored.
 */
package app.core;

import com.obvaria.gopay.kyc.model.KycRejectionReasonResponse;
import com.obvaria.gopay.sdk.network.GoPayError;

import rx.Observer;

public final class KycRejectionReasonObserver implements Observer<KycRejectionReasonResponse> {
    private GoPayRepository repository;
    /**
     * Stored untyped, so the type match between the callback and KycRejectionReasonResponse is not
     * checked here.
     */
    private ResponseCallback callback;

    public KycRejectionReasonObserver(GoPayRepository goPayRepository,
                                      ResponseCallback responseCallback) {
        this.repository = goPayRepository;
        this.callback = responseCallback;
    }

    @Override
    public void onNext(KycRejectionReasonResponse value) {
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
