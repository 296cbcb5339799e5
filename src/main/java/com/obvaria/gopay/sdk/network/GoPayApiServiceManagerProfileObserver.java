/*
 * Same bridge as the detailed-profile observer, but for ProfileResponse: values reach
 * callback.onSuccess, errors reach callback.onError as a GoPayError built from the throwable, and
 * completion is ignored.
 */
package com.obvaria.gopay.sdk.network;

import rx.Observer;

import com.obvaria.gopay.sdk.network.response.ProfileResponse;

import kotlin.jvm.internal.Intrinsics;
import app.core.ResponseCallback;

public final class GoPayApiServiceManagerProfileObserver implements Observer {
    private ResponseCallback callback;

    public GoPayApiServiceManagerProfileObserver(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onNext(Object value) {
        // A null emission fails the check below and never reaches the callback.
        ProfileResponse profileResponse = (ProfileResponse) value;
        Intrinsics.checkParameterIsNotNull(profileResponse, "response");
        callback.onSuccess(profileResponse);
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        callback.onError(new GoPayError(throwable));
    }
}
