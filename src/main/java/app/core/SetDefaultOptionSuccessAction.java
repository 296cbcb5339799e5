package app.core;

import com.obvaria.gopay.sdk.network.response.BaseResponse;

/**
 * Forwards the set-default response to the callback's onSuccess.
 */
final class SetDefaultOptionSuccessAction<T>
implements Action1 {
    private ApiCallback callback;

    @Override
    public final void call(Object object) {
        BaseResponse baseResponse = (BaseResponse)object;
        ApiCallback apiCallback = this.callback;
        Intrinsics.ˎ(baseResponse, "response");
        apiCallback.onSuccess(baseResponse);
    }

    SetDefaultOptionSuccessAction(ApiCallback apiCallback) {
        this.callback = apiCallback;
    }
}
