/*
 * Rx success action: each emitted item is cast to BaseResponse, checked for null and handed to the
 * stored ResponseCallback's onSuccess.
 */
package app.core;

import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.sdk.network.response.BaseResponse;

public final class BaseResponseSuccessActionTwo<T>
implements Action1 {
    private ResponseCallback callback;

    @Override
    public final void call(Object object) {
        BaseResponse baseResponse = (BaseResponse)object;
        ResponseCallback apiCallback = this.callback;
        // A null item throws here, before the callback is reached.
        Intrinsics.checkExpressionValueIsNotNull(baseResponse, "response");
        apiCallback.onSuccess(baseResponse);
    }

    public BaseResponseSuccessActionTwo(ResponseCallback apiCallback) {
        this.callback = apiCallback;
    }
}
