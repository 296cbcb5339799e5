/*
 * Bridges an RxJava 1 Observer to a ResponseCallback for the detailed profile call. Each emitted
 * DetailedProfileResponse goes to onSuccess, and any failure reaches onError wrapped in a
 * GoPayError, which carries the mapped title and message. Completion does nothing.
 */
package com.obvaria.gopay.sdk.network;

import rx.Observer;

import com.obvaria.gopay.sdk.network.response.DetailedProfileResponse;

import kotlin.jvm.internal.Intrinsics;
import app.core.ResponseCallback;

public final class GoPayApiServiceManagerDetailedProfileObserver implements Observer {
    private ResponseCallback callback;

    public GoPayApiServiceManagerDetailedProfileObserver(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onNext(Object value) {
        // Raw Observer, so the value arrives as Object; any other type throws ClassCastException
        // here, before the null check.
        DetailedProfileResponse detailedProfileResponse = (DetailedProfileResponse) value;
        Intrinsics.checkParameterIsNotNull(detailedProfileResponse, "response");
        this.callback.onSuccess(detailedProfileResponse);
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        GoPayError goPayError = new GoPayError(throwable);
        this.callback.onError(goPayError);
    }
}
