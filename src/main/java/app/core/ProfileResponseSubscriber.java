/*
 * Bridges an Rx observer to a ResponseCallback for basic profile results. Each emitted response
 * reaches onSuccess, errors reach onError wrapped in GoPayError, and completion does nothing. When
 * the object is built with a null callback, every signal is dropped.
 */
package app.core;

import rx.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.sdk.network.response.ProfileResponse;

public final class ProfileResponseSubscriber implements Observer {
    private ResponseCallback<ProfileResponse> callback;

    @Override
    public final void onCompleted() {
    }

    ProfileResponseSubscriber(ResponseCallback<ProfileResponse> responseCallback) {
        this.callback = responseCallback;
    }

    @Override
    public final void onNext(Object obj) {
        ProfileResponse profileResponse = (ProfileResponse) obj;
        Intrinsics.checkParameterIsNotNull(profileResponse, "response");
        ResponseCallback responseCallback = this.callback;
        if (responseCallback != null) {
            responseCallback.onSuccess(profileResponse);
        }
    }

    @Override
    public final void onError(Throwable th) {
        // A null throwable throws here instead of reaching the callback.
        Intrinsics.checkParameterIsNotNull(th, "throwable");
        ResponseCallback responseCallback = this.callback;
        if (responseCallback != null) {
            responseCallback.onError(new GoPayError(th));
        }
    }
}
