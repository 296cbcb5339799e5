/*
 * Success action for BcaCardService.setDefaultPaymentOption2: each emitted item is cast to
 * BaseResponse and forwarded to the callback's onSuccess.
 */
package app.core;

import rx.functions.Action1;
import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.sdk.network.response.BaseResponse;

final class SetDefaultOptionSuccessAction<T>
implements Action1 {
    private ResponseCallback callback;

    @Override
    public final void call(Object object) {
        // An item of another type fails this cast; a null one throws at the check below.
        BaseResponse baseResponse = (BaseResponse)object;
        ResponseCallback apiCallback = this.callback;
        Intrinsics.checkExpressionValueIsNotNull(baseResponse, "response");
        apiCallback.onSuccess(baseResponse);
    }

    SetDefaultOptionSuccessAction(ResponseCallback apiCallback) {
        this.callback = apiCallback;
    }
}
