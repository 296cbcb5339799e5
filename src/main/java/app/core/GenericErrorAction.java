package app.core;

import com.obvaria.gopay.sdk.network.GoPayError;

/**
 * Wraps any Throwable in a GoPayError and hands it to the callback's onError.
 */
public final class GenericErrorAction<T>
implements Action1 {
    private ApiCallback callback;

    @Override
    public final void call(Object object) {
        Throwable throwable = (Throwable)object;
        ApiCallback apiCallback = this.callback;
        Intrinsics.ˎ(throwable, "error");
        apiCallback.onError(new GoPayError(throwable));
    }

    public GenericErrorAction(ApiCallback apiCallback) {
        this.callback = apiCallback;
    }
}
