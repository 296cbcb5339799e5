/*
 * Rx error action: each received Throwable is wrapped in GoPayError and delivered to the stored
 * ResponseCallback's onError.
 */
package app.core;

import rx.functions.Action1;
import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.sdk.network.GoPayError;

public final class GenericErrorActionTwo<T>
implements Action1 {
    private ResponseCallback callback;

    @Override
    public final void call(Object object) {
        Throwable throwable = (Throwable)object;
        ResponseCallback apiCallback = this.callback;
        // A null throwable throws here, before the callback runs.
        Intrinsics.checkExpressionValueIsNotNull(throwable, "error");
        apiCallback.onError(new GoPayError(throwable));
    }

    public GenericErrorActionTwo(ResponseCallback apiCallback) {
        this.callback = apiCallback;
    }
}
