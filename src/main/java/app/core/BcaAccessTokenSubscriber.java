/*
 * Rx subscriber that BcaCardService.getAccessToken uses to route a BcaAccessTokenResponse stream
 * into a ResponseCallback: each onNext item goes to onSuccess, and an error goes to onError
 * wrapped in GoPayError. Completion does nothing, so the callback hears only the value or the
 * failure.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import rx.Subscriber;

import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.sdk.widget.network.response.BcaAccessTokenResponse;

public final class BcaAccessTokenSubscriber
extends Subscriber<BcaAccessTokenResponse> {
    private ResponseCallback<BcaAccessTokenResponse> callback;

    BcaAccessTokenSubscriber(ResponseCallback<BcaAccessTokenResponse> apiCallback) {
        this.callback = apiCallback;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        this.callback.onError(new GoPayError(throwable));
    }

    public final void onNext(BcaAccessTokenResponse bcaAccessTokenResponse) {
        // A null response throws here, so onSuccess never receives null.
        Intrinsics.checkParameterIsNotNull(bcaAccessTokenResponse, "accessTokenResponse");
        this.callback.onSuccess(bcaAccessTokenResponse);
    }
}
