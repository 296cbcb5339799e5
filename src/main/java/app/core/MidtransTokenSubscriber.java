/*
 * An rx Subscriber that forwards a token response to a ResponseCallback as success, or any
 * Throwable wrapped in a GoPayError as failure. Completion is ignored.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import rx.Subscriber;

import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.sdk.widget.network.midtrans.MidtransGetTokenResponse;

public final class MidtransTokenSubscriber extends Subscriber {
    private ResponseCallback callback;

    /**
     * Nothing to do here, because the result has already been passed on by onNext or onError.
     */
    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "e");
        this.callback.onError(new GoPayError(th));
    }

    @Override
    public final void onNext(Object response) {
        // The cast requires the stream to emit MidtransGetTokenResponse; any other type throws
        // ClassCastException before the null check runs.
        MidtransGetTokenResponse midtransGetTokenResponse = (MidtransGetTokenResponse) response;
        Intrinsics.checkParameterIsNotNull(midtransGetTokenResponse, "response");
        this.callback.onSuccess(midtransGetTokenResponse);
    }

    public MidtransTokenSubscriber(ResponseCallback responseCallback) {
        this.callback = responseCallback;
    }
}
