/*
 * Error action for BcaCardService.makeCardDefault: the Throwable is wrapped in GoPayError and
 * passed to the callback's onError.
 */
package app.core;

import rx.functions.Action1;
import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.sdk.network.GoPayError;

final class MakeCardDefaultErrorAction<T>
implements Action1 {
    private ResponseCallback callback;

    @Override
    public final void call(Object object) {
        Throwable throwable = (Throwable)object;
        ResponseCallback apiCallback = this.callback;
        // A null error throws here instead of reaching onError.
        Intrinsics.checkExpressionValueIsNotNull(throwable, "error");
        apiCallback.onError(new GoPayError(throwable));
    }

    MakeCardDefaultErrorAction(ResponseCallback apiCallback) {
        this.callback = apiCallback;
    }
}
