package app.core;

import com.obvaria.gopay.sdk.network.GoPayError;

/**
 * Turns a payment-options failure into a GoPayError for the callback.
 */
final class GetPaymentOptionsErrorAction<T>
implements Action1 {
    private ApiCallback callback;

    @Override
    public final void call(Object object) {
        Throwable throwable = (Throwable)object;
        ApiCallback apiCallback = this.callback;
        Intrinsics.ˎ(throwable, "error");
        apiCallback.onError(new GoPayError(throwable));
    }

    GetPaymentOptionsErrorAction(ApiCallback apiCallback) {
        this.callback = apiCallback;
    }
}
