/*
 * Adapts an Rx observer to a ResponseCallback for detailed profile results. Each emitted value
 * goes to onSuccess, a failure is wrapped in GoPayError and goes to onError, and completion is
 * ignored. If the callback is null, both paths do nothing.
 */
package app.core;

import rx.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.sdk.network.response.DetailedProfileResponse;

public final class ProfileDetailsSubscriber implements Observer {
    private ResponseCallback<DetailedProfileResponse> callback;

    @Override
    public final void onCompleted() {
    }

    ProfileDetailsSubscriber(ResponseCallback<DetailedProfileResponse> responseCallback) {
        this.callback = responseCallback;
    }

    @Override
    public final void onNext(Object obj) {
        DetailedProfileResponse detailedProfileResponse = (DetailedProfileResponse) obj;
        // A null emission fails this check and throws before the callback is reached, so onSuccess
        // is never handed null from here.
        Intrinsics.checkParameterIsNotNull(detailedProfileResponse, "response");
        ResponseCallback responseCallback = this.callback;
        if (responseCallback != null) {
            responseCallback.onSuccess(detailedProfileResponse);
        }
    }

    @Override
    public final void onError(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "throwable");
        ResponseCallback responseCallback = this.callback;
        if (responseCallback != null) {
            responseCallback.onError(new GoPayError(th));
        }
    }
}
