/*
 * Success action for BcaCardService.getPaymentOptions: each emitted item is cast to
 * GetPaymentOptionsResponse and passed to the callback's onSuccess.
 */
package app.core;

import rx.functions.Action1;
import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.sdk.widget.network.response.GetPaymentOptionsResponse;

final class GetPaymentOptionsSuccessAction<T>
implements Action1 {
    private ResponseCallback callback;

    @Override
    public final void call(Object object) {
        // An item of another type fails this cast, and a null one throws at the check below.
        GetPaymentOptionsResponse getPaymentOptionsResponse = (GetPaymentOptionsResponse)object;
        ResponseCallback apiCallback = this.callback;
        Intrinsics.checkExpressionValueIsNotNull(getPaymentOptionsResponse, "response");
        apiCallback.onSuccess(getPaymentOptionsResponse);
    }

    GetPaymentOptionsSuccessAction(ResponseCallback apiCallback) {
        this.callback = apiCallback;
    }
}
