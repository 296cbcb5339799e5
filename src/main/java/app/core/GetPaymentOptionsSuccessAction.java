package app.core;

import com.obvaria.gopay.sdk.widget.network.response.GetPaymentOptionsResponse;

/**
 * Forwards the payment-options response to the callback's onSuccess.
 */
final class GetPaymentOptionsSuccessAction<T>
implements Action1 {
    private ApiCallback callback;

    @Override
    public final void call(Object object) {
        // A value of any other type throws ClassCastException before the callback runs.
        GetPaymentOptionsResponse getPaymentOptionsResponse = (GetPaymentOptionsResponse)object;
        ApiCallback apiCallback = this.callback;
        Intrinsics.ˎ(getPaymentOptionsResponse, "response");
        apiCallback.onSuccess(getPaymentOptionsResponse);
    }

    GetPaymentOptionsSuccessAction(ApiCallback apiCallback) {
        this.callback = apiCallback;
    }
}
