package app.core;

import com.obvaria.gopay.sdk.network.GoPayError;

/**
 * Turns any error from the set-default request into a GoPayError for the callback.
 */
final class SetDefaultOptionErrorAction<T>
implements Action1 {
    private ApiCallback callback;

    @Override
    public final void call(Object object) {
        Throwable throwable = (Throwable)object;
        ApiCallback apiCallback = this.callback;
        Intrinsics.ˎ(throwable, "error");
        apiCallback.onError(new GoPayError(throwable));
    }

    SetDefaultOptionErrorAction(ApiCallback apiCallback) {
        this.callback = apiCallback;
    }
}
