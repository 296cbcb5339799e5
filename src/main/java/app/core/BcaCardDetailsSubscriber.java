/*
 * Rx subscriber that BcaCardService.getCardDetails uses to route a BcaCardDetailsResponse stream
 * into a ResponseCallback: each onNext item goes to onSuccess, and an error goes to onError
 * wrapped in GoPayError. Completion does nothing, so the callback hears only the value or the
 * failure.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import rx.Subscriber;

import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.sdk.network.response.BcaCardDetailsResponse;

public final class BcaCardDetailsSubscriber
extends Subscriber<BcaCardDetailsResponse> {
    private ResponseCallback<BcaCardDetailsResponse> callback;

    BcaCardDetailsSubscriber(ResponseCallback<BcaCardDetailsResponse> apiCallback) {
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

    public final void onNext(BcaCardDetailsResponse bcaCardDetailsResponse) {
        // A null response throws here, so onSuccess never receives null.
        Intrinsics.checkParameterIsNotNull(bcaCardDetailsResponse, "cardDetailsResponse");
        this.callback.onSuccess(bcaCardDetailsResponse);
    }
}
