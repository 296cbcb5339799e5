package app.core;

import com.obvaria.gopay.sdk.network.response.BaseResponse;

/**
 * Forwards the make-card-default response to the callback's onSuccess.
 */
final class MakeCardDefaultSuccessAction<T>
implements Action1 {
    private ApiCallback callback;

    @Override
    public final void call(Object object) {
        BaseResponse baseResponse = (BaseResponse)object;
        ApiCallback apiCallback = this.callback;
        Intrinsics.ˎ(baseResponse, "response");
        apiCallback.onSuccess(baseResponse);
    }

    MakeCardDefaultSuccessAction(ApiCallback apiCallback) {
        this.callback = apiCallback;
    }
}
